/*
 * Checks that choosing week 3 in the week picker opened from MainMenuPop sets the semester's start
 * day to 14 days before today. The wheel is found by walking the dialog's view tree, set to index
 * 2 and confirmed through the view tagged "submit". The test then waits until the stored startDay
 * matches and checks the stored size against that day's year.
 */
package com.jalbedor.smclass

import android.view.View
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.MainMenuPop
import com.jalbedor.smclass.ui.main.MainActivity
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** "+" menu (MainMenuPop) → set the current week, which moves the semester's start date. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    @Test
    fun pickingWeekThreeStartsTheSemesterTwoWeeksAgo() {
        val sem = TT.semester("S1")
        val pop = MainMenuPop(TT.start(MainActivity::class.java))
        pop.contentView.findViewById<View>(R.id.main_add_week)!!.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Depth-first search that returns the first WheelView under v, or null if the tree has
        // none.
        fun wheel(v: View): WheelView? = v as? WheelView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
        wheel(picker)!!.currentItem = 2 // week 3
        picker.findViewWithTag<View>("submit").performClick()

        // Week 3 began two weeks back, so today minus 14 days: day 20 gives day 6, and Calendar
        // carries the change across month and year ends.
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -14) }
        // Zero-padded month and day with 月 and 日. One is added because Calendar months count from
        // 0.
        val want = String.format("%02d月%02d日", c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
        TT.waitFor { TT.io { ClassDB.db.semesterDao().get(sem.id) }!!.startDay == want }
        // The size field is compared with the year, so a start day pushed back past the year's end
        // must change it too.
        assertEquals(c[Calendar.YEAR], TT.io { ClassDB.db.semesterDao().get(sem.id) }!!.size)
    }
}
