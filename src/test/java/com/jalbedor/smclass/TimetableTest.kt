package com.jalbedor.smclass

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.dialog.ClassBeanDialog
import com.jalbedor.smclass.dialog.MoreFunPop
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.view.ClassBeanView
import com.xuexiang.xui.widget.guidview.GuideCaseView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The week grid in MainActivity's tab 0 (SmClass5Fragment), a cell's detail dialog and its long-press menu. */
@RunWith(RobolectricTestRunner::class)
class TimetableTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() {
        TT.close()
        MMKVUtils.put("first_glide_6_", true) // MMKV outlives the test
        MMKVUtils.put("first_glide_fun_class_1", false)
    }

    private fun cells(v: View): List<ClassBeanView> = when (v) {
        is ClassBeanView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    private fun tap(v: View) = SystemClock.uptimeMillis().let { t ->
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun gridShowsClassesAndCellOpensDetails() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        TT.addClass("数学", 32, sem)
        // Times stored out of start-time order (an edit can leave them so) are shown in that order.
        Utils.init(RuntimeEnvironment.getApplication()) // the times file goes into this test's app
        SemesterTimeFile.bean.get().save(mutableListOf(SemesterTimeBean(3, "3", "10:00", "10:45"),
            SemesterTimeBean(1, "1", "08:00", "08:45"), SemesterTimeBean(2, "2", "09:00", "09:45")), sem)
        val act = TT.start(MainActivity::class.java)
        val root = act.window.decorView
        TT.waitFor { cells(root).flatMap { texts(it) }.containsAll(listOf("英语", "数学")) }
        val (en, ma) = listOf("英语", "数学").map { n -> cells(root).first { n in texts(it) } }
        TT.waitFor { en.isLaidOut && ma.isLaidOut }
        assertEquals(0, en.top) // period 1, at 08:00, is the first row
        assertTrue(ma.top > en.top)

        tap(cells(root).first { "英语" in texts(it) })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ClassBeanDialog && dialog.isShowing)
        assertTrue("英语" in texts(dialog.window!!.decorView))
        dialog.findViewById<View>(R.id.bean_del)!!.performClick()
        TT.waitFor { TT.classes(sem).size == 1 }
        assertEquals(listOf("英语"), TT.io { ClassDB.cacheDb.classDaoImpl().select() }.map { it.name })
    }

    /** Long-press menu (MoreFunPop) on a class cuts it and the cell loses its highlight; on an empty cell it pastes it there. */
    @Test
    fun cutAndPasteMovesClass() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        val act = TT.start(MainActivity::class.java)
        val anchor = act.window.decorView
        TT.waitFor { cells(anchor).any { "英语" in texts(it) } }
        val cell = cells(anchor).first { "英语" in texts(it) }
        val t = SystemClock.uptimeMillis()
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        Thread.sleep(600) // the finger is held past the 500 ms long press
        cell.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(act.application).latestPopupWindow.contentView.findViewById<View>(R.id.cut)!!.performClick()
        assertEquals(0, TT.classes(sem).size)
        assertEquals(View.GONE, cell.findViewById<View>(R.id.class_long_select)!!.visibility)
        MoreFunPop(act).apply { setNode(23); showAsDropDown(anchor) }
            .contentView.findViewById<View>(R.id.pause)!!.performClick()
        assertEquals(listOf("英语" to 23), TT.classes(sem).map { it.name to it.node })
    }

    /**
     * With a class marked "删除" beside others, the grid shows the multi-class guide on start, building it on the main
     * thread (off it Android throws CalledFromWrongThreadException; Robolectric checks only when no layout is pending, so
     * the thread it is added on is recorded from the start of the screen, before the grid's fragment exists).
     */
    @Test
    fun deleteMarkedClassShowsTheGuideOnTheMainThread() {
        MMKVUtils.put("first_glide_6_", true)
        MMKVUtils.put("first_glide_fun_class_1", false)
        val sem = TT.semester("S1")
        TT.addClass("英语（删除）", 11, sem)
        TT.addClass("数学", 32, sem)
        var shownOn: Thread? = null
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(a: Activity) = (a.window.decorView as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) { if (child is GuideCaseView) shownOn = Thread.currentThread() }
                override fun onChildViewRemoved(parent: View, child: View) {}
            })
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        TT.start(MainActivity::class.java)
        TT.waitFor { shownOn != null }
        assertEquals(Looper.getMainLooper().thread.name, shownOn!!.name)
    }
}
