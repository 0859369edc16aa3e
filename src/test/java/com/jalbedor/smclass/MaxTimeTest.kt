/*
 * Checks editing period times through MaxTimeActivity and ClassTimeSlotDialog, reading the results
 * back from SemesterTimeFile. timesOf starts the activity for a semester and returns its list
 * adapter. slotDialog calls the adapter's child-click entry directly, so no row has to be bound,
 * and returns the dialog that opens. One test moves the first lesson to 9 o'clock and expects a
 * gap of 10 to the next lesson. The other submits the second lesson unchanged and expects it and
 * the title rows saved as they were.
 */
package com.jalbedor.smclass

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.smclass.adapter.MaxTimeAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.dialog.ClassTimeSlotDialog
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity
import com.jalbedor.smclass.utils.DateUtils
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Period times in MaxTimeActivity (started with the semester, as MainMenuPop does) and ClassTimeSlotDialog. */
@RunWith(RobolectricTestRunner::class)
class MaxTimeTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    /**
     * The cast picks the Parcelable overload of putExtra for the semester under key "bean".
     */
    private fun timesOf(sem: SemesterBean): MaxTimeAdapter =
        TT.start(MaxTimeActivity::class.java, Intent().putExtra("bean", sem as android.os.Parcelable))
            .findViewById<RecyclerView>(R.id.max_time_list)!!.adapter as MaxTimeAdapter

    private fun slotDialog(adapter: MaxTimeAdapter, position: Int): Dialog {
        // A new View carrying item_text_value and the row position go straight to the child-click
        // entry, so the row need not be laid out.
        adapter.onItemChildClick(adapter, View(adapter.context).apply { id = R.id.item_text_value }, position)
        TT.waitFor { ShadowDialog.getLatestDialog() is ClassTimeSlotDialog }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun movingFirstLessonShiftsTheRestAndIsSaved() {
        val sem = TT.semester("S1")
        val adapter = timesOf(sem)
        // The dialog is only opened once at least one lesson entry is in the adapter's data.
        TT.waitFor { adapter.data.any { it is MaxTimeAdapter.MaxTimeEntity } }
        val dialog = slotDialog(adapter, adapter.data.indexOfFirst { it is MaxTimeAdapter.MaxTimeEntity })
        dialog.findViewById<WheelView>(R.id.start_hour)!!.run {
            // The index is found by the item it holds, not assumed equal to the hour, and first
            // throws if the wheel has no 9.
            currentItem = (0 until this.adapter.itemsCount).first { this.adapter.getItem(it) == 9 }
            onItemSelected()
        }
        dialog.findViewById<View>(R.id.btnSubmit)!!.performClick()

        // Keeps only entries with ind above 0, so title rows are dropped and times[0] and times[1]
        // are the first two lessons.
        val times = SemesterTimeFile.bean.get().load(sem).filter { it.ind > 0 }
        assertTrue(times[0].startTime, times[0].startTime.startsWith("09:"))
        // DateUtils.reduce of the first lesson's end and the second lesson's start must come to 10
        // after the move.
        assertEquals(10, DateUtils.reduce(times[0].endTime, times[1].startTime))
    }

    /** Submitting the second lesson's slot unchanged keeps its start (the minute wheel opens at it) and the section title rows in the file. */
    @Test
    fun unchangedSlotKeepsItsStartAndTheTitles() {
        val sem = TT.semester("S1")
        val adapter = timesOf(sem)
        TT.waitFor { adapter.data.any { it is MaxTimeAdapter.MaxTimeTitleEntity } }
        // Title rows are mixed into the adapter's data, so the lesson with ind 2 is searched for
        // rather than assumed at index 1.
        val second = adapter.data.indexOfFirst { it is MaxTimeAdapter.MaxTimeEntity && it.bean.ind == 2 }
        // copy() makes a separate bean, so later changes to the adapter's object cannot make the
        // comparison pass.
        val before = (adapter.data[second] as MaxTimeAdapter.MaxTimeEntity).bean.copy() // e.g. 08:55-09:40 after 08:00-08:45
        val titles = adapter.data.filterIsInstance<MaxTimeAdapter.MaxTimeTitleEntity>().map { it.show } // e.g. 下午
        slotDialog(adapter, second).findViewById<View>(R.id.btnSubmit)!!.performClick()

        val saved = SemesterTimeFile.bean.get().load(sem)
        assertEquals(before, saved.first { it.ind == 2 })
        // Title rows are saved with ind of -30 or less, and their show texts must come back in the
        // same order.
        assertEquals(titles, saved.filter { it.ind <= -30 }.map { it.show })
    }
}
