package com.jalbedor.studytime

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.smclass.TT
import com.jalbedor.studytime.adapter.StatisticalAdapter
import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.ui.statistical.StatisticalActivity
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Totals and the month/year groupings over two stored sessions (today and the 1st of this month). */
@RunWith(RobolectricTestRunner::class)
class StatisticalTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun statisticsGroupStoredSessions() {
        localHourNow(12)
        clearStudyDb()
        val now = System.currentTimeMillis()
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 1) }
        val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
        studyDao {
            it.insert(StudyBean("", "", "", now - 30 * 60_000L, now - 10 * 60_000L))
            it.insert(StudyBean("", "", "", first.timeInMillis, first.timeInMillis + 50 * 60_000L))
        }
        val act = Robolectric.buildActivity(StatisticalActivity::class.java).setup().get()
        fun text(id: Int) = act.findViewById<TextView>(id)!!.text.toString()
        val adapter = act.findViewById<RecyclerView>(R.id.listview)!!.adapter as StatisticalAdapter
        /** The rows once loaded; with a tab, once that tab's load has replaced the shown ones. */
        fun rows(tab: Int? = null): List<Pair<String, Long>> {
            val old = adapter.data.toList()
            tab?.let { act.findViewById<View>(it)!!.performClick() }
            TT.waitFor { adapter.data.isNotEmpty() && (tab == null || adapter.data != old) }
            return adapter.data.map { it.name to it.number / 60 }
        }
        rows()
        TT.waitFor { text(R.id.statistical_all_time) == "70" }
        assertEquals(if (today == 1) "70" else "20", text(R.id.statistical_today_time))
        assertEquals("2", text(R.id.statistical_day_number))

        assertEquals(listOf("01" to 50L, String.format("%02d", today) to 20L).groupBy({ it.first }, { it.second })
            .map { it.key to it.value.sum() }, rows(R.id.month_record))
        assertEquals(listOf(String.format("%02d", first[Calendar.MONTH] + 1) to 70L), rows(R.id.year_record))
    }
}
