package com.jalbedor.studytime

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import com.jalbedor.module.amap.AMapLocation
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.TT
import org.robolectric.RuntimeEnvironment
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalbedor.module.three.R as ThreeR
import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.ui.run.StudyRunActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The session's share card draws today's count, the day streak and the place the geocoder names for the
 * device's location; the first share of the day adds 30 minutes.
 */
@RunWith(RobolectricTestRunner::class)
class StudyShareTest {
    @Test
    fun shareCardDrawsAndFirstShareAddsHalfHour() {
        clearStudyDb()
        StudyData.sp.encode("music_path", "none")
        StudyData.sp.encode("study_one_day_share", "")
        val now = System.currentTimeMillis()
        studyDao {
            it.insert(StudyBean("", "", "", now - 86_400_000L, now - 86_400_000L + 60_000L)) // yesterday
            it.insert(StudyBean("", "", "", now - 120_000L, now - 60_000L))
        }
        MMKVUtils.put("api_host", StandInServer.start())
        StandInServer.places["116.4,39.9"] = linkedMapOf("province" to "北京市", "city" to "北京市", "district" to "东城区", "township" to "东华门街道")
        AMapLocation.cacheLocation = null
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9 })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StudyRunActivity.createStart(host)
        val controller = Robolectric.buildActivity(StudyRunActivity::class.java, shadowOf(host).nextStartedActivity).create()
        Thread.sleep(5) // a session with 0 ms behind it closes itself on resume
        val run = controller.start().postCreate(null).resume().visible().get()
        run.findViewById<View>(R.id.more_share)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val show = dialog.findViewById<ViewGroup>(ThreeR.id.share_show)!!
        fun text(id: Int) = dialog.findViewById<TextView>(id)!!.text.toString()
        // The card is filled off the main thread and the place comes from the geocoder: one stored today plus this
        // session, today and yesterday, the place.
        TT.waitFor { show.childCount > 0 && listOf(text(R.id.share_number), text(R.id.share_day), text(R.id.share_location)) == listOf("2", "2", "北京市北京市东城区东华门街道") }
        MMKVUtils.put("api_host", "")

        val before = StudyData.maxTime
        dialog.findViewById<View>(ThreeR.id.share_close)!!.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(before + 30, StudyData.maxTime)
    }
}
