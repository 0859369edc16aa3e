/*
 * Checks the two ways BGActivity sets the timetable background and how MainActivity then shows it.
 * In the local case, a 4-by-4 PNG is served through a content URI and picked. Its bytes must be
 * copied to the file named by the BG_PATH preference, bgLive must follow, and MainActivity's
 * background view must get a drawable. A long press and a confirm then delete the file and the
 * choice. The preset case needs api_host set to StandInServer's address and expects a preset's
 * address stored in BG_PATH.
 */
package com.jalbedor.smclass

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.live.MoreLive
import com.jalbedor.smclass.ui.bg.BGActivity
import com.jalbedor.smclass.ui.main.MainActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.jalbedor.server.StandInServer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The timetable background. */
@RunWith(RobolectricTestRunner::class)
class BgTest {
    @Before
    fun clean() {
        TT.reset()
        // MMKV keeps values across tests, so without this a path left by an earlier test would
        // already satisfy the checks.
        MMKVUtils.remove("BG_PATH")
    }

    @After
    fun close() = TT.close()

    /** A picked local image is copied, stored and drawn behind the timetable; long-press → yes deletes it and drops the choice. */
    @Test
    fun localImageIsStoredDrawnAndDeleted() {
        val app = RuntimeEnvironment.getApplication()
        // Real PNG bytes, so the stored copy can be compared byte for byte.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/picked/1")
        // The shadow content resolver serves these bytes when the activity opens the picked URI.
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))

        val page = TT.start(BGActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.class_select_list)!!
        // Measures and lays out inside a 1080-by-20000 frame so the list binds the asked row.
        // findViewHolderForAdapterPosition returns null for an unbound row, and the !! then
        // throws.
        fun item(pos: Int): View { list.measure(0, 0); list.layout(0, 0, 1080, 20000); return list.findViewHolderForAdapterPosition(pos)!!.itemView }
        item(0).findViewById<View>(R.id.item_camera)!!.performClick()
        // The camera item must start an activity for result, and receiveResult hands back the
        // picked URI as that activity's answer.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        // If nothing was stored, the empty default names no file, so reading it throws and the
        // test fails.
        val path = MMKVUtils.getString("BG_PATH", "")
        assertArrayEquals(png, File(path).readBytes())
        TT.waitFor { MoreLive.bgLive.value == path }
        val bg = TT.start(MainActivity::class.java).findViewById<ImageView>(R.id.class_item_scroll_bg)!!
        TT.waitFor { bg.drawable != null }

        item(2).performLongClick() // 0 the picker, 1 the default, 2 the new image
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right)!!.performClick()
        assertFalse(File(path).exists())
        // With "null" as the default, this passes whether the key was removed or set to the text
        // null. bgLive is checked for the same text.
        assertEquals("null", MMKVUtils.getString("BG_PATH", "null"))
        TT.waitFor { MoreLive.bgLive.value == "null" }
    }

    /** A preset is stored by its address and drawn from the image server. */
    @Test
    fun presetIsStoredAndDrawnFromTheServer() {
        // Set before the page starts, so the host is in place when the page loads its presets.
        MMKVUtils.put("api_host", StandInServer.start())
        val page = TT.start(BGActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.class_select_my_list)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_bg_select)!!.performClick()
        // Only the prefix of the stored value is checked, so any preset from that host passes.
        assertTrue(MMKVUtils.getString("BG_PATH", "").startsWith("http://cdn.example/"))
        val bg = TT.start(MainActivity::class.java).findViewById<ImageView>(R.id.class_item_scroll_bg)!!
        TT.waitFor { bg.drawable != null }
        // Emptied afterwards because MMKV values persist into later tests and clean does not reset
        // this key.
        MMKVUtils.put("api_host", "")
    }
}
