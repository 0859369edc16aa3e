/*
 * With ads switched on and privacy accepted, runs the splash into MainActivity, opens each of its
 * three tabs and waits past the interstitial's delay. It then checks that no ad view was added to
 * any page, that every close button stays hidden and that no interstitial time was stored. The
 * second test points the app at StandInServer, runs the splash so the ad SDK is set up, opens the
 * ad setting and follows the started CSJVideoActivity until it finishes cancelled. It must have
 * reported "ad:3:5:0" and "ad:3:5:2" by then, with VIP still off.
 */
package com.jalbedor.smclass

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.material.tabs.TabLayout
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.three.ad.CSJVideoActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.setting.SettingActivity
import com.jalbedor.smclass.ui.splash.MySplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Every ad slot asks the ad SDK (which has no ad) and the screen goes on; the ad settings page. */
@RunWith(RobolectricTestRunner::class)
class AdTest {
    @Before
    fun adsOn() {
        TT.reset()
        SPStaticUtils.put(CommonPrivacyPolicyDialog.KEY, true)
        SPStaticUtils.put("is_open_ad", true) // as the ad-config answer "ads on" leaves it
    }

    @After
    fun close() = TT.close()

    @Test
    fun splashTabsAndInterstitialGoOnWithoutAds() {
        val splash = TT.start(MySplashActivity::class.java)
        TT.waitFor { splash.isFinishing }
        // The splash hands on to MainActivity even though no ad arrived.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val main = TT.start(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.class_tablayout)!!
        for (i in 0..2) {
            tabs.getTabAt(i)!!.view.performClick()
            // A fragment count above i shows the i-th tab's page was added, so after the loop
            // there are three.
            TT.waitFor { main.supportFragmentManager.fragments.size > i }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the interstitial waits 500 ms after onResume
        val pages = main.supportFragmentManager.fragments.mapNotNull { it.view }
        assertEquals(3, pages.size)
        for (page in pages) {
            // No ad view was put into any page's slot.
            assertEquals(0, page.findViewById<FrameLayout>(R.id.fl_ad)!!.childCount)
            assertEquals(View.GONE, page.findViewById<View>(R.id.iv_close)!!.visibility)
        }
        // A stored time of 0 shows the interstitial was never recorded as shown.
        assertEquals(0L, SPStaticUtils.getLong("interaction_ad_last_shown", 0))
        assertFalse(main.isFinishing)
    }

    /** The launch has set up the ad SDK, so the page loads its video, reports the load and the no-ad answer, and closes. */
    @Test
    fun adSettingsOpensRewardedVideoThatEndsWithoutAd() {
        MMKVUtils.put("api_host", StandInServer.start())
        StandInServer.reports.clear()
        val splash = TT.start(MySplashActivity::class.java)
        TT.waitFor { splash.isFinishing }
        val settings = TT.start(SettingActivity::class.java)
        settings.findViewById<View>(R.id.setting_class_ad_set)!!.performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(CSJVideoActivity::class.java.name, intent.component!!.className)

        // Built with Robolectric and moved through create, start and resume.
        val video = Robolectric.buildActivity(CSJVideoActivity::class.java, intent).setup().get()
        TT.waitFor { video.isFinishing && StandInServer.reports.containsAll(listOf("ad:3:5:0", "ad:3:5:2")) }
        // A cancelled result means no reward was granted.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).resultCode)
        assertFalse(SharedPUtils.getIsVip(video))
        MMKVUtils.put("api_host", "")
    }
}
