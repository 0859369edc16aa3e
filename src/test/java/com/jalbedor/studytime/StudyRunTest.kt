package com.jalbedor.studytime

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.google.android.exoplayer2.Player
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.TT
import com.jalbedor.module.three.R as ThreeR
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.ui.run.StudyRunActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A session started as tab 1 starts it runs, plays a picked track, pauses, resumes after the screen is gone, and is stored on stop. */
@RunWith(RobolectricTestRunner::class)
class StudyRunTest {
    @Test
    fun sessionRunsPausesResumesAndIsStored() {
        clearStudyDb()
        MMKVUtils.put("api_host", StandInServer.start())
        StudyData.sp.encode("music_path", "none") // no music until one is picked
        StudyData.sp.encode("init_start_time", 45)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StudyRunActivity.createStart(host)
        val controller = Robolectric.buildActivity(StudyRunActivity::class.java, shadowOf(host).nextStartedActivity).create()
        // The clock is real: the running interval is moved 30 minutes back instead of waiting.
        @Suppress("UNCHECKED_CAST")
        val times = (StudyRunActivity::class.java.getDeclaredField("studyListData").apply { isAccessible = true }
            .get(null) as MutableLiveData<MutableList<Pair<Long, Long?>>>).value!!
        times[0] = (times[0].first - 30 * 60_000L) to null
        controller.start().postCreate(null).resume().visible()
        var run = controller.get()
        fun visibility(id: Int) = run.findViewById<View>(id)!!.visibility
        TT.waitFor { run.findViewById<TextView>(R.id.run_time)!!.text.startsWith("00 : 1") } // ~15 of 45 min left, at a tick of the one-second timer
        assertEquals(View.VISIBLE, visibility(R.id.study_state_start))

        // White noise: the picked track downloads from the maker's server into the cache and plays.
        run.findViewById<View>(R.id.study_fun_music)!!.performClick()
        val tracks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.select_list)!!
        tracks.measure(0, 0); tracks.layout(0, 0, 1080, 2000)
        tracks.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the first track, after the "no music" header
        val cache = File(PathUtils.getExternalAppCachePath(), "study/mp3")
        TT.waitFor { StudyRunActivity.player!!.playbackState == Player.STATE_READY && cache.walk().any { it.name.endsWith(".exo") } }
        assertTrue(StudyRunActivity.player!!.playWhenReady)

        run.findViewById<View>(R.id.study_fun_pause)!!.performClick()
        assertEquals(View.VISIBLE, visibility(R.id.study_state_pause))
        run.findViewById<View>(R.id.study_fun_pause)!!.performClick()
        assertEquals(View.VISIBLE, visibility(R.id.study_state_start))

        // The screen goes away mid-session; the main screen's autoStart brings the same session back.
        controller.pause().stop().destroy()
        StudyRunActivity.autoStart(host)
        val again = Robolectric.buildActivity(StudyRunActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        run = again.get()
        assertEquals(View.VISIBLE, visibility(R.id.study_state_start))

        // Stop, then "我要坚持": leaving the screen and coming back keeps the session and its music.
        run.findViewById<View>(R.id.study_fun_stop)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ThreeR.id.bt_right)!!.performClick()
        again.pause().resume()
        val shown = run.findViewById<TextView>(R.id.run_time)!!.text.toString()
        TT.waitFor { run.findViewById<TextView>(R.id.run_time)!!.text.toString() != shown } // a tick of the clock
        assertTrue(StudyRunActivity.player != null && times.isNotEmpty())

        // Stop, then "give up" in the question: the session (about 30 minutes) is stored in study.db.
        run.findViewById<View>(R.id.study_fun_stop)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ThreeR.id.bt_left)!!.performClick()
        TT.waitFor { StudyRunActivity.player == null } // released once the session is stored, on its own thread
        val stored = studyDao { it.findAll() }.single()
        assertEquals(30L, stored.duration / 60_000)
        assertTrue(run.isFinishing)
        MMKVUtils.put("api_host", "")
    }
}
