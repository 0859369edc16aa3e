/*
 * Drives the two semester screens under Robolectric against the app's Room database and MMKV
 * store. Each test starts from rows and keys emptied by TT.reset and destroys its screens through
 * TT.close. One test fills the create form, then checks the stored row and the result intent. The
 * other selects a semester and deletes it through the list's child-click handler. It then checks
 * that the semester's classes go with it and that the current-semester key moves to the one left.
 */
package com.jalbedor.smclass

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.adapter.SemesterAdapter
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.semester.AddSemesterActivity
import com.jalbedor.smclass.ui.semester.SemesterActivity
import com.xuexiang.xui.widget.actionbar.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The semester list (SemesterActivity) and the create/edit screen (AddSemesterActivity). */
@RunWith(RobolectricTestRunner::class)
class SemesterTest {
    /**
     * Both stores outlive a single test in this process, so rows and keys from earlier tests would
     * otherwise appear in these lists.
     */
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    @Test
    fun createStoresSemesterAndReportsIt() {
        val act = TT.start(AddSemesterActivity::class.java)
        act.findViewById<EditText>(R.id.add_input_name)!!.setText("大一上")
        act.findViewById<View>(R.id.add_btn)!!.performClick()
        val rows = TT.io { ClassDB.db.semesterDao().select() }
        assertEquals(listOf("大一上"), rows.map { it.name })
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        // A missing extra reads as false, so this passes only if the screen put isCreate as true
        // into its result.
        assertTrue(shadowOf(act).resultIntent.getBooleanExtra("isCreate", false))
    }

    /** The row-0 child click as the list adapter hands it on (its rows are not laid out under the test). */
    private fun tap(act: SemesterActivity, adapter: SemesterAdapter, id: Int) =
        act.onItemChildClick(adapter, View(act).apply { this.id = id }, 0)

    @Test
    fun selectThenDeleteWithItsClasses() {
        val s1 = TT.semester("S1")
        TT.addClass("英语", 11, s1)
        val s2 = TT.semester("S2")
        val act = TT.start(SemesterActivity::class.java)
        val list = act.findViewById<RecyclerView>(R.id.semester_list)!!
        val adapter = list.adapter as SemesterAdapter
        // The list fills after setup returns, so the looper is idled until both semesters are
        // listed; row 0 is S1, as the next assertion shows.
        TT.waitFor { adapter.data.size == 2 }
        tap(act, adapter, R.id.semester_content_unselect)
        // TT.semester made S2 current when it was inserted last, so tapping row 0's unselect
        // control has to move the key back to S1.
        assertEquals(s1.id, MMKVUtils.getInt("currentSemester", -1))

        val bar = act.findViewById<TitleBar>(R.id.semester_titlebar)!!
        (bar.getChildAt(2) as ViewGroup).getChildAt(0).performClick() // 编辑
        tap(act, adapter, R.id.semester_content_del)
        TT.waitFor { adapter.data.size == 1 }
        assertEquals(listOf("S2"), TT.io { ClassDB.db.semesterDao().select() }.map { it.name })
        // S1 was current when deleted: its one class row is gone and the key falls to S2, the only
        // semester left.
        assertEquals(0, TT.classes(s1).size)
        assertEquals(s2.id, MMKVUtils.getInt("currentSemester", -1))
    }
}
