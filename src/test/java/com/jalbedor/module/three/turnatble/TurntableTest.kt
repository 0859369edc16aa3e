/*
 * Checks that the turntable button and an accelerometer shake on MainActivity each start
 * TurnatbleActivity, then that this activity loads the page address the server gives as config
 * "s4" and registers JObject as the "sm" bridge. The bridge is then called for package name,
 * sign-in state, a user value, a rewarded ad, two shares, sign-in, and finally the WebViewClient's
 * rule for which links stay in the WebView. setUp must run before any activity starts, since it
 * sets the privacy key, the server address and the cleared config the launch reads.
 */
package com.jalbedor.module.three.turnatble

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.module.three.R
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.module.three.reward.RewardUtils
import com.jalbedor.smclass.TT
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.ui.main.MainActivity
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import com.jalbedor.smclass.R as AppR

/** The turntable H5 page, opened by its button or a shake, and its JS bridge "sm" (JObject). */
@RunWith(RobolectricTestRunner::class)
class TurntableTest {
    private val page = StandInServer.start() + "turntable/index.html"

    @Before
    fun setUp() {
        TT.reset()
        SPStaticUtils.put(CommonPrivacyPolicyDialog.KEY, true)
        // Drops any "s4" address an earlier test left stored, so the loaded URL comes from this
        // server's answer.
        SPStaticUtils.remove("action_http_s4")
        MMKVUtils.put("api_host", StandInServer.start()) // the page's address is config "s4" of the server
    }

    @After
    fun close() {
        // Later tests would otherwise still send their requests to this server.
        MMKVUtils.put("api_host", "")
        TT.close()
    }

    /**
     * Drains every queued started activity until the shadow returns null, so each call sees only
     * the starts since the previous call.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.toList()

    @Test
    fun openedByButtonOrShakeLoadsPageWhoseCallsReachJObject() {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val main = TT.start(MainActivity::class.java)
        TT.waitFor { main.findViewById<android.view.View>(AppR.id.turnatble) != null }
        started(main)
        main.findViewById<android.view.View>(AppR.id.turnatble)!!.performClick()
        assertTrue(TurnatbleActivity::class.java.name in started(main))
        // A z reading of 25 m/s², far above the roughly 9.8 of a device at rest, which the shake
        // check below shows is counted as a shake.
        val shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(0f, 0f, 25f)).build()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        assertTrue(TurnatbleActivity::class.java.name in started(main))

        val act = TT.start(TurnatbleActivity::class.java)
        val web = act.findViewById<WebView>(R.id.webview_main)!!
        // Matching the exact address shows the page was resolved from the server's config and not
        // from a stored value.
        TT.waitFor { shadowOf(web).lastLoadedUrl == page }
        val sm = shadowOf(web).getJavascriptInterface("sm") as JObject
        // The page calls the bridge on the WebView's own thread, not the main one.
        assertEquals(act.packageName, TT.io { sm.appPackageName() })
        assertFalse(TT.io { sm.isLogin() })
        // With no signed-in user, userId comes back as an empty string, not null.
        assertEquals("", TT.io { sm.userValue("userId") })

        TT.io { sm.watchAd(1) } // no video: asks the ad SDK again, which has none
        TT.waitFor { true }
        // Stays false because no video was ever shown.
        assertFalse(RewardUtils.isShowed)

        // Sharing needs a real image file, so a 10×10 PNG is written to the cache.
        val img = File(act.cacheDir, "icon.png").also { ImageUtils.save(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), it, Bitmap.CompressFormat.PNG) }
        TT.io { sm.wxShareHttp("转盘", "抽奖", page, img.path) }
        val share = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.component!!.packageName)
        TT.io { sm.wxShareHttpTimeline("转盘", "抽奖", page, img.path) }
        // The timeline share names one activity class, where the chat share above only names a
        // package.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", shadowOf(act).nextStartedActivity.component!!.className)

        TT.io { sm.login() }
        assertEquals(UserLoginActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        // A link on the turntable's own host stays in the WebView; another host's page opens in the browser.
        fun open(link: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse(link) } as WebResourceRequest)
        // Same host with another query returns false, so the WebView loads it itself.
        assertFalse(open("$page?p=2"))
        assertTrue(open("https://other.example/"))
        // The other host's link is handed on as the data of a new view intent.
        assertEquals(Uri.parse("https://other.example/"), shadowOf(act).nextStartedActivity.data)
        // None of these steps made the activity evaluate any JavaScript in the page.
        assertNull(shadowOf(web).lastEvaluatedJavascript)
    }
}
