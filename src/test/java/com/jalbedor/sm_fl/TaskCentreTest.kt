/*
 * Starts MainActivity with the snmi deep link for name=task and checks that it starts
 * HomaMainActivity. It then starts HomaMainActivity directly, expecting its first WebView to load
 * task/index.html resolved against ApiUtils.host(). The "android" bridge is then driven call by
 * call: sign values summed by total, the version name, a rewarded ad, the amount dialog,
 * downloads, hideAd and finish. Answers reach the page as evaluated JavaScript calls, which the
 * waits compare.
 */
package com.jalbedor.sm_fl

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.sm_fl.activity.HomaMainActivity
import com.jalbedor.sm_fl.common.AndroidJavaScriptInterface
import com.jalbedor.sm_fl.dialog.ADDilaog
import com.jalbedor.sm_fl.utils.DownLoadUtils
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The deep link …/main/open?name=task opens the task centre, whose page talks to the bridge "android". */
@RunWith(RobolectricTestRunner::class)
class TaskCentreTest {
    @Before
    fun setUp() {
        TT.reset()
        SPStaticUtils.put(CommonPrivacyPolicyDialog.KEY, true)
    }

    @After
    fun close() = TT.close()

    @Test
    fun taskLinkOpensTaskCentreWhoseBridgeAnswersThePage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("snmi://com.jalbedor.smclass/main/open?name=task"))
        val main = TT.start(MainActivity::class.java, link)
        // The link can start more than one activity, so every queued start is drained and
        // searched.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(HomaMainActivity::class.java.name in opened)

        val task = TT.start(HomaMainActivity::class.java)
        val box = task.findViewById<ViewGroup>(R.id.webview_main)!!
        val web = box.getChildAt(0) as WebView
        // If ApiUtils.host() is null both sides are null, so the page must then load nothing.
        assertEquals(ApiUtils.host()?.resolve("task/index.html")?.toString(), shadowOf(web).lastLoadedUrl)
        val android = shadowOf(web).getJavascriptInterface("android") as AndroidJavaScriptInterface

        // The page calls the bridge on the WebView's own thread; answers come back as JS calls.
        TT.io { android.sign(1, 20); android.sign(2, 30); android.total() }
        // 20 + 30 = 50, passed back to total as a quoted string, not a number.
        TT.waitFor { shadowOf(web).lastEvaluatedJavascript == "total(\"50\")" }
        TT.io { android.getVersionName() }
        TT.waitFor { shadowOf(web).lastEvaluatedJavascript.orEmpty().startsWith("getVersionName(") }

        TT.io { android.watchAd(10) } // no rewarded video: nothing is shown and the page goes on
        TT.io { android.ADialog("120") }
        TT.waitFor { ShadowDialog.getLatestDialog() is ADDilaog }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's text carries the amount passed to ADialog.
        assertTrue(dialog.findViewById<TextView>(R.id.content)!!.text.contains("120"))
        dialog.findViewById<View>(R.id.bt_right)!!.performClick()
        assertFalse(dialog.isShowing)

        // An empty link makes no download request, only a toast.
        TT.io { android.download("") }
        TT.waitFor { ShadowToast.getTextOfLatestToast() == "下载链接未配置" }
        TT.io { android.download("https://apps.invalid/app.apk") }
        val dm = task.getSystemService(DownloadManager::class.java)!!
        // The request queued under DownLoadUtils.getDownloadId() keeps the exact link given.
        assertEquals("https://apps.invalid/app.apk", shadowOf(shadowOf(dm).getRequest(DownLoadUtils.getDownloadId())).uri.toString())

        TT.io { android.hideAd() }
        TT.waitFor { box.getChildAt(1).visibility == View.GONE }
        TT.io { android.finish() }
        assertTrue(task.isFinishing)
    }
}
