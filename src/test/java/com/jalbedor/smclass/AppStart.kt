/*
 * Drives the app from its splash screen to the main screen under Robolectric and saves a PNG of
 * each state it reaches. start stores the address StandInServer.start returns as api_host, accepts
 * the consent dialog, builds MainActivity from the intent the splash started, and clicks three
 * tabs in order. shot renders the activity's decor view, optionally dimmed with a dialog drawn
 * centred on top, and writes it under target/screenshots. The main looper is idled after each
 * click so that posted work, dialogs and activity starts have happened before the next step reads
 * them.
 */
package com.jalbedor.smclass

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.splash.MySplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The README's start command: runs the app from its launcher and writes a screenshot of each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        // Stored before the splash is built, so the host is in place before any screen reads it.
        MMKVUtils.put("api_host", StandInServer.start())
        val splash = Robolectric.buildActivity(MySplashActivity::class.java).setup().visible().get()
        // Runs the splash's posted work so its consent dialog is showing before getLatestDialog
        // reads it.
        shadowOf(getMainLooper()).idle()
        val consent = ShadowDialog.getLatestDialog()
        shot("consent", splash, consent.window!!.decorView)
        // The click and the idle after it make the splash start its next activity, whose intent is
        // handed to MainActivity unchanged.
        consent.findViewById<View>(R.id.bt_right)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val intent = shadowOf(splash).nextStartedActivity
        val act = Robolectric.buildActivity(MainActivity::class.java, intent)
            .setup().visible().get()
        val tabs = act.findViewById<TabLayout>(R.id.class_tablayout)
        // Indexes 0, 1 and 2 pair with these three names in order, and each click is followed by
        // an idle so the tab's content is drawn in its shot.
        listOf("timetable", "study", "mine").forEachIndexed { i, name ->
            tabs!!.getTabAt(i)!!.view.performClick()
            shadowOf(getMainLooper()).idle()
            shot(name, act)
        }
    }

    /**
     * Needs a laid-out window, because createBitmap throws on a zero width or height. With over, a
     * black fill at alpha 120 of 255 dims the screen and over is drawn centred: a 300-by-200
     * dialog in the 720-by-1280 window this qualifier gives is translated to (210, 540).
     */
    private fun shot(name: String, act: Activity, over: View? = null) {
        val root = act.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (over != null) {
            canvas.drawARGB(120, 0, 0, 0)
            canvas.translate((root.width - over.width) / 2f, (root.height - over.height) / 2f)
            over.draw(canvas)
        }
        // The path is relative to the working directory, mkdirs creates target/screenshots on
        // first use, and an existing shot of the same name is overwritten.
        val out = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
