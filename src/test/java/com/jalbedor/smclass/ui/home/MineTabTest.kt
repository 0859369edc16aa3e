package com.jalbedor.smclass.ui.home

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.PathUtils
import com.jalbedor.module.three.callBack.SuggestionCallBack
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.dialog.ShareClassDialog
import com.jalbedor.snmi_sugg.SuggestionActivity
import me.relex.circleindicator.CircleIndicator3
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
import java.io.File

/** The support entries of the "mine" tab (HomeFragment): feedback, QQ group, log, random classes. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @Before
    fun clean() = TT.reset()

    @After
    fun close() = TT.close()

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_msg)?.text?.toString()

    /** Empty text is refused and the page stays; with no server the failure is told; the server gets what is sent. */
    @Test
    fun feedbackRefusesEmptyTextAndReportsFailedSending() {
        val main = TT.mine()
        main.findViewById<View>(R.id.home_feedback)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SuggestionCallBack::class.java.name, intent.getStringExtra("clzName"))
        val page = TT.start(SuggestionActivity::class.java, intent)
        val submit = page.findViewById<View>(R.id.bt_submit)!!
        submit.performClick()
        assertEquals("请输入反馈内容", toast())
        assertFalse(page.isFinishing)

        page.findViewById<EditText>(R.id.et_feedback_content)!!.setText("课表字体太小")
        submit.performClick()
        TT.waitFor { toast() == "提交失败，请稍后再试" }
        assertTrue(page.isFinishing)

        MMKVUtils.put("api_host", StandInServer.start())
        val again = TT.start(SuggestionActivity::class.java, intent)
        again.findViewById<EditText>(R.id.et_feedback_content)!!.setText("课表字体太小")
        again.findViewById<View>(R.id.bt_submit)!!.performClick()
        TT.waitFor { toast() == "提交成功，感谢您的反馈" }
        assertEquals("课表字体太小", StandInServer.feedback.last().get("FeedbackContent").asString)
        MMKVUtils.put("api_host", "")
    }

    /** The QQ-group entry shows the two-page pager with its dots; "more" shares the shown page. */
    @Test
    fun qqGroupShowsTwoPagesAndShares() {
        val main = TT.mine()
        main.findViewById<View>(R.id.home_qq_group)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareClassDialog
        TT.waitFor { dialog.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount == 2 }
        assertEquals(2, dialog.findViewById<CircleIndicator3>(R.id.indicator)!!.childCount)
        // Robolectric lays out no window of an activity that was never made visible.
        dialog.window!!.decorView.run { measure(1080 or EXACTLY, 1920 or EXACTLY); layout(0, 0, 1080, 1920) }
        dialog.findViewById<View>(R.id.share_more)!!.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
    }

    /** "share log" writes the log file and offers it to the share sheet. */
    @Test
    fun shareLogOffersTheLogFile() {
        val main = TT.mine()
        main.findViewById<View>(R.id.share_log)!!.performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertTrue(File(PathUtils.getInternalAppCachePath(), "log/app.log").exists())
    }

    /** Random classes replace the current semester's classes, one per day and slot. */
    @Test
    fun randomClassesReplaceTheSemestersClasses() {
        val sem = TT.semester("S1")
        TT.addClass("旧课", 11, sem)
        val main = TT.mine()
        main.findViewById<View>(R.id.random_class)!!.performClick()
        val made = TT.classes(sem)
        assertEquals(33 * 7, made.size)
        assertFalse(made.any { it.name == "旧课" })
        assertEquals((1..20).joinToString("_", "_", "_"), made.first().weeks)
    }
}
