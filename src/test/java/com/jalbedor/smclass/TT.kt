package com.jalbedor.smclass

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.room.RoomDatabase
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.smclass.ui.main.MainActivity
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Calendar
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.Utils
import org.robolectric.android.controller.ActivityController
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the timetable tests: Room refuses the main thread, and the screens load off it. */
object TT {
    private val opened = mutableListOf<ActivityController<*>>()

    /** utilcode tracks activities (getTopActivity) through the Application it was first given; each test has a new one. */
    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent()): A {
        Utils.init(RuntimeEnvironment.getApplication())
        locationOff()
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    /**
     * The test device has location off. Otherwise each MainActivity start polls for a fix for ~6 s on a
     * Dispatchers.Default worker, and on two cores later tests' GlobalScope jobs queue behind those polls.
     */
    fun locationOff() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)

    /** utilcode's top activity (dialogs open on it) must not be a screen left from an earlier test. */
    fun close() {
        opened.forEach { it.destroy() }
        opened.clear()
    }

    /** The main screen on its "mine" tab (HomeFragment), past the first run, with ARouter set up as BaseApp does after consent. */
    fun mine(): MainActivity {
        MMKVUtils.put("first_open", false) // no first-run import screen in the started-activity queue
        ARouter.init(RuntimeEnvironment.getApplication())
        RouteTable.register()
        return start(MainActivity::class.java).also {
            it.findViewById<TabLayout>(R.id.class_tablayout)!!.getTabAt(2)!!.view.performClick()
            waitFor { it.findViewById<View>(R.id.home_setting) != null }
        }
    }

    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Idles the main looper until [cond] holds; the bound is for a busy, slow machine (it returns as soon as [cond] holds). */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // also runs short delayed posts
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * Each test has a new Application (with its own files) while statics live on: utilcode, which the app's stores
     * open through, is pointed at it (its file provider, which does this on a device, is not recreated), and a
     * database kept in a WeakLazy opens afresh there: a copy still open in an earlier test's folder would take this
     * test's rows, and once collected the app would reopen the database here and find them gone.
     */
    fun reopen(db: WeakLazy<out RoomDatabase>) {
        Utils.init(RuntimeEnvironment.getApplication())
        WeakLazy::class.java.getDeclaredField("cache").run {
            isAccessible = true
            ((get(db) as WeakReference<*>?)?.get() as RoomDatabase?)?.close()
            set(db, null)
        }
    }

    /**
     * Empties both databases (ClassDB.db is a process-wide lazy, so rows would leak between tests).
     * DataLive is first touched on the main thread, as the main screen's observers do in the app.
     * MMKVUtils also outlives a test, so the keys the tests set go back to their defaults.
     */
    fun reset() = DataLive.classLive.let {
        MMKVUtils.put("class_title_lock", false)
        MMKVUtils.put("currentSemester", -1)
        io { ClassDB.db.clearAllTables(); ClassDB.cacheDb.clearAllTables() } }

    /** A semester made current the way SemesterActivity stores the choice. */
    fun semester(name: String, weeks: Int = 20, start: String = "02月15日", year: Int = 2026): SemesterBean = io {
        SemesterBean(name, weeks, start, year).apply { id = ClassDB.db.semesterDao().insert(this).toInt() }
    }.also { MMKVUtils.put("currentSemester", it.id) }

    /** A current semester that starts today, so this is its week 1 (the reminders, notification and widgets read "now"). */
    fun semesterNow(): SemesterBean = Calendar.getInstance().let {
        semester("S1", 20, String.format("%02d月%02d日", it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]), it[Calendar.YEAR])
    }

    /** Today's node column: 1 = Monday ... 7 = Sunday. */
    val today get() = DateUtils.getWeekDate2Bean(Calendar.getInstance()[Calendar.DAY_OF_WEEK])

    fun addClass(name: String, node: Int, sem: SemesterBean, weeks: String = "_1_2_"): ClassBean = io {
        ClassBean(name, "", "", weeks, node, sem.id).apply { id = ClassDB.db.classDao().insert(this).toInt() }
    }

    fun classes(sem: SemesterBean): List<ClassBean> = io { ClassDB.db.classDao().getFromSemester(sem.id) }
}
