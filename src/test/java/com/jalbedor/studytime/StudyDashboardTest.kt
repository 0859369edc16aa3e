package com.jalbedor.studytime

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jalbedor.module.three.R as ThreeR
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.snmi_sugg.SuggestionActivity
import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.ui.run.StudyRunActivity
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tab 1 shows today's minutes against the daily cap inside the 06:00–23:59 window; the cap and window stop a start. */
@RunWith(RobolectricTestRunner::class)
class StudyDashboardTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun dashboardCountsTodayAndHonoursCapAndWindow() {
        localHourNow(12)
        clearStudyDb()
        StudyData.sp.encode("study_one_day_share", "")
        val now = System.currentTimeMillis()
        val min = 60_000L
        studyDao {
            it.insert(StudyBean("", "", "", now - 86_400_000L, now - 86_400_000L + 200 * min)) // yesterday: not today's
            it.insert(StudyBean("", "", "", now - 30 * min, now - 10 * min))
        }
        TT.locationOff()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<TabLayout>(com.jalbedor.smclass.R.id.class_tablayout)!!.getTabAt(1)!!.view.performClick()
        fun <V : View> v(id: Int): V = main.findViewById<V>(id)!!
        fun text(id: Int) = main.findViewById<TextView>(id)?.text.toString()
        // The page comes in with the tab's scroll; its resume reads today's total on a worker and shows it in a post.
        TT.waitFor { text(R.id.study_time_now) == "20分钟" && v<RecyclerView>(R.id.time_select).childCount > 0 }
        assertEquals("180分钟", text(R.id.study_time_max))
        assertEquals("自习室关闭倒计时", text(R.id.study_title))

        // Duration picker: tapping the 25 chip makes it the session length.
        val chips = v<RecyclerView>(R.id.time_select)
        val chip25 = (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.select_text)?.text == "25" }
        chip25.findViewById<View>(R.id.select_space)!!.performClick()
        assertEquals(25, StudyData.sp.getInt("init_start_time", 45))

        v<View>(R.id.time_bg_space).performClick()
        assertEquals(StudyRunActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // 170 more minutes today passes the 180 cap: the tap asks instead, and "feedback" opens the suggestion screen.
        studyDao { it.insert(StudyBean("", "", "", now - 200 * min, now - 30 * min)) }
        controller.pause().resume()
        shadowOf(getMainLooper()).idle()
        assertEquals("190分钟", text(R.id.study_time_now))
        v<View>(R.id.time_bg_space).performClick()
        shadowOf(getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(ThreeR.id.bt_right)!!.performClick()
        assertEquals(SuggestionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // At 03:00 the room is closed: a countdown to opening, no usage bar, and a tap starts nothing.
        localHourNow(3)
        controller.pause().resume()
        shadowOf(getMainLooper()).idle()
        assertEquals("自习室开启倒计时", text(R.id.study_title))
        assertEquals(View.GONE, v<View>(R.id.study_time_pre).visibility)
        shadowOf(main).clearNextStartedActivities()
        v<View>(R.id.time_bg_space).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
