/*
 * Starts AddClass2Activity with either a "node" extra, as for an empty timetable cell, or a
 * "beans" list, as for editing. Each test waits until the time section is filled, enters the name
 * and room, presses save in the title bar and reads the semester's stored classes. The outcomes
 * checked are a new row, a replaced row, an empty name refused with a toast, and a clash dialog
 * whose left button keeps the existing class.
 */
package com.jalbedor.smclass

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** AddClass2Activity started as ClassSpaceView (node) and ClassBeanDialog (bean) start it. */
@RunWith(RobolectricTestRunner::class)
class AddClassTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    private fun open(extras: Intent): AddClass2Activity {
        val act = TT.start(AddClass2Activity::class.java, extras)
        // Typing before the time rows exist could be lost, so the wait comes first.
        TT.waitFor { act.findViewById<ViewGroup>(R.id.class_time_space)!!.childCount > 0 }
        return act
    }

    private fun save(act: AddClass2Activity) {
        val bar = act.findViewById<TitleBar>(R.id.add_titlebar)!!
        ((bar.getChildAt(2) as ViewGroup).getChildAt(0)).performClick()
    }

    @Test
    fun addFromEmptyCellStoresRow() {
        val sem = TT.semester("S1", weeks = 3)
        val act = open(Intent().putExtra("node", 23))
        act.findViewById<EditText>(R.id.add_name_input)!!.setText("高数")
        act.findViewById<EditText>(R.id.rwn_input)!!.setText("A101")
        save(act)
        TT.waitFor { TT.classes(sem).isNotEmpty() }
        val row = TT.classes(sem).single()
        // A 3-week semester gives weeks "_1_2_3_", every week joined with underscores, and node 23
        // is kept as passed.
        assertEquals(listOf("高数", "A101", 23, "_1_2_3_"), listOf(row.name, row.room, row.node, row.weeks))
    }

    @Test
    fun editReplacesRow() {
        val sem = TT.semester("S1")
        val old = TT.addClass("英语", 11, sem)
        val act = open(Intent().putExtra("beans", arrayListOf(old)))
        act.findViewById<EditText>(R.id.add_name_input)!!.setText("英语二")
        save(act)
        TT.waitFor { TT.classes(sem).firstOrNull()?.name == "英语二" }
        // One row left shows the edit replaced the old class instead of adding a second one.
        assertEquals(1, TT.classes(sem).size)
    }

    @Test
    fun emptyNameIsRefused() {
        val sem = TT.semester("S1")
        val act = open(Intent().putExtra("node", 11))
        save(act)
        // The refusal is checked at once, with no wait, and the activity stays open.
        assertEquals("请输入课程名", ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
        assertEquals(0, TT.classes(sem).size)
    }

    @Test
    fun clashAsksAndNoKeepsOldClass() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        val act = open(Intent().putExtra("node", 11))
        act.findViewById<EditText>(R.id.add_name_input)!!.setText("物理")
        save(act)
        TT.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.bt_left)!!.performClick()
        // Declining the clash leaves only the earlier class stored.
        assertEquals(listOf("英语"), TT.classes(sem).map { it.name })
    }
}
