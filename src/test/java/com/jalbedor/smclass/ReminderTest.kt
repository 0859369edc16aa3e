/*
 * Tests class reminders in three places: calendar events written for the day's classes, the
 * notification ClassNotificationService posts, and the lock screen the service opens on unlock.
 * TestCalendar serves the calendar authority from an in-memory SQLite database with calendars,
 * events and reminders tables, so what the app inserts and deletes can be read back. Each test
 * starts with ClockState off and alert_time at 00:00, and ClockState is switched off again
 * afterwards. The notification tests save a single period from 23:58 to 23:59, which is still
 * ahead unless the test runs in the day's last minutes.
 */
package com.jalbedor.smclass

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.fragment.OpenFragmentActivity
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.dialog.MainMenuPop
import com.jalbedor.smclass.ext.timeInDay
import com.jalbedor.smclass.service.ClassNotificationService
import com.jalbedor.smclass.ui.lock.LockActivity
import com.jalbedor.smclass.ui.main.MainActivity
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Robolectric has no calendar provider: this one keeps the calendars, events and reminders in a throwaway database. */
class TestCalendar : ContentProvider() {
    /**
     * create(null) opens an in-memory database that is gone with the provider. Each table gets an
     * integer _id primary key plus the listed columns, which are untyped except for the id links.
     */
    private val db = SQLiteDatabase.create(null).apply {
        mapOf(
            "calendars" to "account_name, account_type, name, calendar_displayName, ownerAccount, calendar_color, calendar_access_level, calendar_timezone, visible, sync_events",
            "events" to "calendar_id INTEGER, title, description, eventLocation, dtstart, dtend, eventTimezone, hasAlarm, rrule, duration",
            "reminders" to "event_id INTEGER, minutes, method",
        ).forEach { (t, cols) -> execSQL("CREATE TABLE $t (_id INTEGER PRIMARY KEY, $cols)") }
    }

    /**
     * A URI with more than one path segment, such as events/5, addresses one row: the selection
     * becomes _id=5 and the caller's selection is ignored. Otherwise the caller's selection is
     * used as given.
     */
    private fun where(uri: Uri, sel: String?) = if (uri.pathSegments.size > 1) "_id=${ContentUris.parseId(uri)}" else sel

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * The first path segment names the table, so an events URI reads the events table.
     */
    override fun query(uri: Uri, p: Array<String>?, sel: String?, args: Array<String>?, order: String?) =
        db.query(uri.pathSegments[0], p, where(uri, sel), args, null, null, order)
    /**
     * Appends the row id that insert returns to the URI. A failed insert returns -1, and that is
     * appended as it is.
     */
    override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert(uri.pathSegments[0], null, values))
    override fun delete(uri: Uri, sel: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], where(uri, sel), args)
    /**
     * Changes nothing and reports 0 rows updated.
     */
    override fun update(uri: Uri, v: ContentValues?, sel: String?, args: Array<String>?) = 0
}

/** Reminders in the system calendar, the "next class" notification, the lock screen's classes. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun clean() {
        // Initialises the blankj utility library with this test's application before anything else
        // runs.
        Utils.init(app)
        TT.reset()
        MMKVUtils.put("ClockState", false)
        // A lead of 00:00, so the first event is expected at the period's own start.
        MMKVUtils.put("alert_time", "00:00")
    }

    @After
    fun close() {
        TT.close()
        MMKVUtils.put("ClockState", false) // MMKV outlives the test
    }

    /** "+" menu → reminders. The start switch writes today's class (a double period) as one calendar event; a 15-minute lead moves it earlier; off removes it. */
    @Test
    fun startRemindersGoIntoTheCalendar() {
        // Registers TestCalendar under CalendarContract's authority so the app's calendar calls
        // reach it. The calendar permissions are granted next.
        Robolectric.setupContentProvider(TestCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val sem = TT.semesterNow()
        // A node is period × 10 + weekday, as the import tests' 11 and 21 for weekday 1, periods 1
        // and 2, show. These two nodes are periods 1 and 2 of the same weekday.
        TT.addClass("高数", 10 + TT.today, sem)
        TT.addClass("高数", 20 + TT.today, sem) // periods 1-2 of one course: one event
        // The expected dtstart, in milliseconds: the start of period 1 as timeInDay converts it.
        val start = SemesterTimeFile.bean.get().load(sem).first { it.ind == 1 }.startTime.timeInDay()
        // Reads every event's title and dtstart as pairs in table order, and use closes the
        // cursor.
        fun events() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title", "dtstart"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toList() }

        val main = TT.start(MainActivity::class.java)
        MainMenuPop(main).contentView.findViewById<View>(R.id.setting_remind)!!.performClick()
        val page = TT.start(OpenFragmentActivity::class.java, shadowOf(main).nextStartedActivity)
        val switch = page.findViewById<android.widget.CompoundButton>(R.id.setting_remind)!!
        // setChecked fires the button's OnCheckedChangeListener, so this acts as the user's
        // toggle.
        switch.isChecked = true
        // The two periods must give exactly one event, starting at period 1's start.
        TT.waitFor { events() == listOf("高数" to start) }

        page.findViewById<View>(R.id.setting_remind_time)!!.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Collects every WheelView under v in depth-first order, and index 1 is the second one
        // found.
        fun wheels(v: View): List<WheelView> = (v as? WheelView)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
        wheels(picker)[1].currentItem = 3 // 15 minutes
        picker.findViewWithTag<View>("submit").performClick()
        // 15 × 60,000 ms = 900,000 ms earlier than the period's start.
        TT.waitFor { events() == listOf("高数" to start - 15 * 60_000L) }

        switch.isChecked = false
        // Switching reminders off must remove the event from the calendar.
        TT.waitFor { events().isEmpty() }
    }

    /** With start reminders on, the service shows the class still ahead today, its tap opens the app, and an alarm waits for the next change. */
    @Test
    fun notificationShowsTheNextClass() {
        val sem = TT.semesterNow()
        // One period with ind 1, late in the day, so today's class is still ahead when the service
        // looks.
        SemesterTimeFile.bean.get().save(mutableListOf(SemesterTimeBean(1, "1", "23:58", "23:59")), sem)
        TT.addClass("高数", 10 + TT.today, sem)
        MMKVUtils.put("ClockState", true)
        ClassNotificationService.start()
        // Robolectric does not run started services by itself, so the intent start() sent is taken
        // from the shadow and passed through create and startCommand.
        Robolectric.buildService(ClassNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The notification and the alarm are each made on a worker of their own.
        TT.waitFor { nm.getNotification(1)?.contentView?.layoutId == R.layout.class_notification_content_class && alarms.peekNextScheduledAlarm() != null }
        val n = nm.getNotification(1)!!
        // apply inflates the RemoteViews into a FrameLayout so the text can be read. The course
        // name is its first space-separated word.
        val text = n.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.class_notification_context)!!.text
        assertEquals("高数", text.split(" ").first())
        // savedIntent is the intent the PendingIntent was made from, and its component must be
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    /** Of two courses in one slot in different weeks, the notification shows this week's, though the other was stored first. */
    @Test
    fun notificationShowsThisWeeksCourse() {
        val sem = TT.semesterNow()
        SemesterTimeFile.bean.get().save(mutableListOf(SemesterTimeBean(1, "1", "23:58", "23:59")), sem)
        // 英语 in week 2 is stored before 高数 in week 1, and the check below expects 高数, the week-1
        // course.
        TT.addClass("英语", 10 + TT.today, sem, "_2_")
        TT.addClass("高数", 10 + TT.today, sem, "_1_")
        MMKVUtils.put("ClockState", true)
        ClassNotificationService.start()
        Robolectric.buildService(ClassNotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)

        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        TT.waitFor { nm.getNotification(1)?.contentView != null } // the class or the empty-day layout
        val view = nm.getNotification(1)!!.contentView
        // Compared by entry name, so a failure shows which layout was used.
        assertEquals("class_notification_content_class", app.resources.getResourceEntryName(view.layoutId)) // not the empty day's
        assertEquals("高数", view.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.class_notification_context)!!.text.split(" ").first())
    }

    /** While the service runs, unlocking opens the lock screen, which lists today's classes. */
    @Test
    fun unlockShowsTodaysClasses() {
        RouteTable.register() // as the app's start does: it names the lock screen
        TT.addClass("英语", 10 + TT.today, TT.semesterNow())
        // The service is only created, with no start command, before the unlock broadcast is sent.
        Robolectric.buildService(ClassNotificationService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        TT.waitFor { true }
        val open = shadowOf(app).nextStartedActivity
        // The activity started on unlock must be LockActivity, matched by the class name on the
        // intent's component.
        assertEquals(LockActivity::class.java.name, open.component!!.className)
        val lock = TT.start(LockActivity::class.java, open)
        // base_recycler comes from the base module's R, not this app's.
        val list = lock.findViewById<RecyclerView>(com.jalbedor.module.base.R.id.base_recycler)!!
        TT.waitFor { list.adapter!!.itemCount > 0 }
        // Laid out 1080 by 5000 so row 0 is bound before findViewHolderForAdapterPosition reads
        // it.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertEquals("英语", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.class_name)!!.text)
    }
}
