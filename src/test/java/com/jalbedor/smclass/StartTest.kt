/*
 * Checks the app's start-up under Robolectric. This covers the splash consent dialog and whether
 * accepting or declining it lets ARouter initialise. It also covers the main tabs, first-run work,
 * festival backgrounds, click reports, the anonymous token, guide marks and the countdown popup.
 * Before each test, stores that outlive the test's Application are emptied; MMKV's backing
 * preferences are reached by reflection. ARouter's static app field serves as the sign of SDK
 * initialisation: tests set it to null and check whether consent sets it. Tests that need HTTP
 * point api_host at StandInServer and read what it recorded.
 */
package com.jalbedor.smclass

import android.content.SharedPreferences
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.google.android.material.tabs.TabLayout
import com.jalbedor.baselibrary.view.CommonPrivacyPolicySecondaryDialog
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.company.utils.LoginUtils
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.autoinsert.AutoInsertActivity
import com.jalbedor.smclass.ui.bg.LoadHttpBg
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.main.SmClass5Fragment
import com.jalbedor.smclass.ui.splash.MySplashActivity
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.dialog.SubDialog
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import java.net.URL
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start of the app: launcher, consent, main screen and what it does on its first runs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The app keeps its stores in static caches (SPStaticUtils, MMKVUtils, ClassDB) that outlive one test's application. */
    @Before
    fun emptyStores() {
        TT.locationOff()
        TT.reset() // a semester left by an earlier test would stand in for the first run's default one
        SPStaticUtils.clear()
        UserInfoUtils.loginSp.clear()
        // The instance is read from MMKVUtils' private static field, then its private prefs field;
        // commit rather than apply writes the clear before the test body runs.
        val mmkv = MMKVUtils::class.java.getDeclaredField("mmkv").apply { isAccessible = true }.get(null)
        (MMKV::class.java.getDeclaredField("prefs").apply { isAccessible = true }.get(mmkv) as SharedPreferences).edit().clear().commit()
    }

    /**
     * ARouter's private static app field, read and reset by reflection; null means ARouter.init
     * has not run since it was cleared.
     */
    private fun arouterApp() = ARouter::class.java.getDeclaredField("app").apply { isAccessible = true }

    private fun startMain(): MainActivity {
        // Marks consent as given, so MainActivity starts as it does after an accepted dialog.
        SPStaticUtils.put(CommonPrivacyPolicyDialog.KEY, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun consentAcceptedInitialisesSdksAndOpensMain() {
        MMKVUtils.put("api_host", StandInServer.start())
        arouterApp().set(null, null)
        val splash = Robolectric.buildActivity(MySplashActivity::class.java).setup().get()
        // The consent dialog is up but unanswered, and ARouter is still uninitialised.
        assertNull("no SDK before consent", arouterApp().get(null))
        // The consent's links open the agreement and the policy, pages on the maker's server.
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_privacy_content)!!.text as Spanned
        // Each ClickableSpan is clicked in text order and the page is fetched on an IO thread from
        // the started intent's URL; the first must be the agreement, the second the policy.
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }.map {
            it.onClick(splash.window.decorView)
            TT.io { URL(shadowOf(splash).nextStartedActivity.dataString).readText() }
        }
        assertTrue(pages[0].contains("<h1>用户协议</h1>") && pages[1].contains("<h1>隐私政策</h1>"))
        // Blanked before accepting, so what runs after consent finds no server.
        MMKVUtils.put("api_host", "")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right)!!.performClick()
        // Runs the work the accept click queued on the main looper before the checks read its
        // results.
        shadowOf(getMainLooper()).idle()
        assertTrue(SPStaticUtils.getBoolean(CommonPrivacyPolicyDialog.KEY, false))
        assertNotNull(arouterApp().get(null))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** A "no" brings the second step; only the store channel offers a second "no", which closes the app. */
    private fun decline(channel: String, closes: Boolean) {
        arouterApp().set(null, null)
        // Sets the channel before the splash starts; the second dialog decides from it whether to
        // show its closing button.
        UMConfigure.preInit(RuntimeEnvironment.getApplication(), null, channel)
        val splash = Robolectric.buildActivity(MySplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_left)!!.performClick()
        val second = ShadowDialog.getLatestDialog()
        assertTrue(second is CommonPrivacyPolicySecondaryDialog)
        val no = second.findViewById<View>(R.id.bt_lefttwo)!!
        // The closing "no" is visible only when [closes] is expected.
        assertEquals(closes, no.visibility == View.VISIBLE)
        if (closes) no.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(closes, splash.isFinishing)
        // Neither path opens the main screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(SPStaticUtils.getBoolean(CommonPrivacyPolicyDialog.KEY, false))
        assertNull("SDKs stay uninitialised", arouterApp().get(null))
    }

    @Test
    fun consentDeclinedLeavesSdksUninitialised() {
        // The "local" channel shows no closing button, so the splash stays open; the other
        // channel's second "no" finishes it.
        decline("local", closes = false)
        decline("yingyongbao", closes = true)
    }

    @Test
    fun tabsSwitchPages() {
        val main = startMain()
        val tabs = main.findViewById<TabLayout>(R.id.class_tablayout)!!
        val pager = main.findViewById<ViewPager2>(R.id.class_act_fragment)!!
        assertEquals(3, tabs.tabCount)
        // Visited from the last tab down, so every click changes the page; idling lets ViewPager2
        // settle before currentItem is read.
        for (i in listOf(2, 1, 0)) {
            tabs.getTabAt(i)!!.view.performClick()
            shadowOf(getMainLooper()).idle()
            assertEquals(i, pager.currentItem)
        }
    }

    @Test
    fun firstRunMakesDefaultSemesterAndOffersImportOnce() {
        val main = startMain()
        // The first-run import screen is started after the default semester is stored, so the test
        // idles until a start is queued.
        TT.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AutoInsertActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
        // TT.reset left -1, so a positive id shows the first run stored its default semester as
        // current.
        assertTrue(MMKVUtils.getInt("currentSemester", -1) > 0)
        assertFalse(MMKVUtils.getBoolean("first_open", true))
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The sleep and idle give any first-run work on another thread time to post before the
        // check that nothing started.
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertNull(shadowOf(again).nextStartedActivity)
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
    }

    @Test
    fun festivalBackgroundWithoutServerShowsNothing() {
        // With api_host blank there is no request, so nothing is returned or stored.
        assertNull(LoadHttpBg.reqLink())
        assertEquals("", MMKVUtils.getString("GetFestivalValue", ""))
    }

    @Test
    fun festivalBackgroundsComeOnceFromTheServer() {
        MMKVUtils.put("api_host", StandInServer.start())
        // One address and an empty string; the empty one is dropped from the returned list.
        StandInServer.festival.addAll(listOf("http://cdn.example/spring.png", ""))
        assertEquals(listOf("http://cdn.example/spring.png"), LoadHttpBg.reqLink())
        // The answer is stored under GetFestivalValue on the first call, so the same answer again
        // returns null.
        assertNull("an unchanged answer shows nothing again", LoadHttpBg.reqLink())
        StandInServer.festival.clear()
    }

    @Test
    fun clicksAreReportedToTheServer() {
        MMKVUtils.put("api_host", StandInServer.start())
        startMain()
        // Polls the server's report list until the first_open event arrives from the started main
        // screen.
        TT.waitFor { "first_open" in StandInServer.reports }
    }

    @Test
    fun anonymousTokenIsMadeOnceAndKept() {
        MMKVUtils.put("api_host", StandInServer.start())
        startMain()
        // The token is stored in the login preferences and must reach the server's user list
        // before its length is checked.
        TT.waitFor { SPStaticUtils.getString("init_token", "", UserInfoUtils.loginSp) in StandInServer.users }
        val token = SPStaticUtils.getString("init_token", "", UserInfoUtils.loginSp)
        assertEquals(36, token.length)
        LoginUtils.init()
        // A second LoginUtils.init keeps the stored token instead of making a new one.
        assertEquals(token, SPStaticUtils.getString("init_token", "", UserInfoUtils.loginSp))
        MMKVUtils.put("api_host", "")
    }

    @Test
    fun clearingMarksBringsGuidesBack() {
        val main = startMain()
        // Set true so the clear below can be seen turning it false.
        MMKVUtils.put("first_glide_fun_class_1", true)
        main.findViewById<View>(R.id.class_title_right)!!.performClick()
        shadowOf(getMainLooper()).idle()
        // The popup belongs to the one SmClass5Fragment the main screen holds, opened by the
        // title's right button.
        val pop = main.supportFragmentManager.fragments.filterIsInstance<SmClass5Fragment>().single().popWindow
        pop!!.contentView.findViewById<View>(R.id.main_add_clear_mark)!!.performClick()
        assertFalse(MMKVUtils.getBoolean("first_glide_fun_class_1", false))
        assertFalse(pop.isShowing)
    }

    @Test
    fun countdownPopupShowsOncePerDay() {
        // One day in milliseconds.
        val day = 24 * 3600_000L
        TT.reopen(SubDB.db) // the countdown goes where the start will read it, and its popup onto this test's screen
        TT.io {
            // A subscribed custom countdown running from now until three days ahead, written
            // before the main screen starts.
            SubDB.db.get().subDao().insert(SubscribeBean("考试", "还有", System.currentTimeMillis(),
                System.currentTimeMillis() + 3 * day, SubscribeType.CUSTOM, isSub = true))
        }
        startMain()
        TT.waitFor { ShadowDialog.getShownDialogs().any { it is SubDialog } }
        // The number shown after the first start; a second start on the same day must add none.
        val shown = ShadowDialog.getShownDialogs().count { it is SubDialog }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sleep and idle let the second start's off-thread check post its popup, if any,
        // before counting.
        Thread.sleep(500)
        shadowOf(getMainLooper()).idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().count { it is SubDialog })
    }
}
