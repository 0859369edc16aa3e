/*
 * Follows a mini-program from start to finish: the routes and the SamllProgram component are
 * initialized by hand, MainActivity's tab with the program list is opened, and the single listed
 * program is tapped. The test then sends events through the DCUniMPSDK host and checks the
 * activities the app starts in response. The started helper drains every intent the activity has
 * fired, so each call sees only those fired since the previous call. After the program exits, the
 * test waits for the splash intent marked isAd and runs that splash until it finishes. Setup
 * stores privacy consent and the ad switch in SPStaticUtils first.
 */
package com.jalbedor.sprogram

import android.app.Activity
import android.content.Intent
import androidx.startup.AppInitializer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.material.tabs.TabLayout
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.company.ui.prompt.LoginPromptActivity
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.splash.MySplashActivity
import com.jalbedor.sprogram.adapter.ProgramAdapter
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.jalbedor.smclass.R as AppR

/** A mini-program from the mine tab's list opens in the host, whose events reach EventCallBack; then the ad after it. */
@RunWith(RobolectricTestRunner::class)
class ProgramTest {
    @Before
    fun adsOn() {
        TT.reset()
        SPStaticUtils.put(CommonPrivacyPolicyDialog.KEY, true)
        SPStaticUtils.put("is_open_ad", true)
    }

    @After
    fun close() = TT.close()

    /**
     * generateSequence stops at the first null, so this returns all queued started intents and
     * leaves the queue empty.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.toList()

    @Test
    fun entryOpensInHostAndItsEventsReachTheApp() {
        // A launch after consent: BaseApp registers the routes (the splash's name) and androidx.startup
        // runs SamllProgram (Robolectric starts no content provider).
        RouteTable.register()
        // Initialized explicitly, as androidx.startup would do on a real launch.
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(SamllProgram::class.java)
        val main = TT.start(MainActivity::class.java)
        // Tab index 2 is the one that holds home_program_list.
        main.findViewById<TabLayout>(AppR.id.class_tablayout)!!.getTabAt(2)!!.view.performClick()
        lateinit var list: RecyclerView
        // The list is assigned only once the view exists; waitFor keeps polling until the lookup
        // is non-null.
        TT.waitFor { main.findViewById<RecyclerView>(AppR.id.home_program_list)?.also { list = it } != null }
        // The list shows the app bundled under assets/apps.
        TT.waitFor { list.childCount == 1 }
        assertEquals("示例小程序", (list.adapter as ProgramAdapter).data.single().name)
        list.getChildAt(0).performClick()
        val host = DCUniMPSDK.getInstance()
        // After the tap, the host reports "sample" as the id of the running app.
        assertEquals("sample", host.runningAppid)

        val info = DCUniMPJSCallback()
        // The call has to report success, and the callback's answer must carry the host app's
        // package name.
        assertTrue(host.sendUniMPEvent("sample", "getInfoFromCenter", JSONObject(), info))
        assertEquals(main.packageName, (info.answer as JSONObject).getString("packageName"))
        host.sendUniMPEvent("sample", "confirmLogin", JSONObject(), DCUniMPJSCallback())
        // confirmLogin has to make the app start LoginPromptActivity.
        assertTrue(started(main).any { it.component!!.className == LoginPromptActivity::class.java.name })
        host.sendUniMPEvent("sample", "exitapp", JSONObject(), DCUniMPJSCallback())
        // After exitapp the host reports no running app.
        assertNull(host.runningAppid)

        // 700 ms after the click the splash opens only for its ad; with no ad it closes and opens nothing.
        lateinit var ad: Intent
        // The splash intent arrives after a delay, so this polls the started intents and keeps the
        // first one that names MySplashActivity; any intent drained here is not seen again.
        TT.waitFor { started(main).firstOrNull { it.component!!.className == MySplashActivity::class.java.name }?.also { ad = it } != null }
        assertTrue(ad.getBooleanExtra("isAd", false))
        // The splash is started with that same intent; with no ad to show, it has to finish
        // without starting anything.
        val splash = Robolectric.buildActivity(MySplashActivity::class.java, ad).setup().get()
        TT.waitFor { splash.isFinishing }
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
