package com.jalbedor.subscribe

import com.jalbedor.smclass.TT.io
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.ui.AddSubscribeActivity
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AddSubscribeTest {
    @Before fun setUp() = freshApp()

    /** Types [name] and [remark] into the add screen started with [intent], optionally picks the date, and saves. */
    private fun save(name: String, remark: String = "", pickDate: Boolean = false, intent: Intent? = null): AddSubscribeActivity {
        val act = Robolectric.buildActivity(AddSubscribeActivity::class.java, intent).setup().get()
        act.findViewById<EditText>(R.id.add_input_title)!!.setText(name)
        act.findViewById<EditText>(R.id.add_input_remark)!!.setText(remark)
        if (pickDate) {
            act.findViewById<View>(R.id.add_input_time_space)!!.performClick()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("submit").performClick()
        }
        val found = ArrayList<View>()
        act.findViewById<TitleBar>(R.id.sub_title)!!.findViewsWithText(found, "保存", View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        return act
    }

    private fun custom() = io { SubDB.db.get().subDao().type(SubscribeType.CUSTOM) }

    /** An empty name is refused and stays open; two named ones are stored, the picked date kept; an edit updates in place. */
    @Test
    fun addsRefusesEmptyNameAndEdits() {
        assertFalse(save("").isFinishing)
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(save("期末", "复习").isFinishing)
        save("生日", pickDate = true)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        val rows = custom().associateBy { it.name }
        assertEquals(setOf("期末", "生日"), rows.keys)
        assertEquals("复习", rows.getValue("期末").remark)
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), Calendar.getInstance().apply { timeInMillis = rows.getValue("生日").endTime }.get(Calendar.DAY_OF_YEAR))

        val edit = Intent(RuntimeEnvironment.getApplication(), AddSubscribeActivity::class.java).putExtra("bean", rows.getValue("期末"))
        save("期中", "复习", intent = edit)
        assertEquals(listOf("期中" to rows.getValue("期末").id), custom().filter { it.remark == "复习" }.map { it.name to it.id })
    }
}
