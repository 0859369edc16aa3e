package com.jalbedor.login.ui

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.login.ui.activity.EditeUserActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Editing the profile from the mine tab's avatar card, and buying VIP from the mine tab's VIP button. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun View.withText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /** utilcode's ToastUtils shows its text in a view of its own. */
    @Suppress("DEPRECATION")
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @After
    fun close() {
        SPStaticUtils.remove("is_open_ad")
        TT.close()
    }

    /** A signed-in user's card opens the profile; an empty nickname is refused, a new one and the sex are kept. */
    @Test
    fun profileOpensAndSaves() {
        SharedPUtils.setUserLogin(app, "小明", "tok", "", "男", "u1", "138")
        SharedPUtils.setUserSuccess(app, true)
        val main = TT.mine()
        main.findViewById<View>(R.id.cardView5)!!.performClick()
        val edit = TT.start(EditeUserActivity::class.java, shadowOf(main).nextStartedActivity)
        val root = edit.window.decorView
        val nick = root.withText("小明") as EditText
        nick.setText(" ")
        root.withText("保存").performClick()
        TT.waitFor { toast() == "昵称不能为空" }
        assertFalse(edit.isFinishing)

        nick.setText("小红")
        (root.withText("女") as RadioButton).performClick()
        root.withText("保存").performClick()
        assertTrue(edit.isFinishing)
        val user = SharedPUtils.getUserLogin(app)
        assertEquals(listOf("小红", "女", "tok", "u1", "138"), listOf(user.nickname, user.sex, user.token, user.userid, user.mobile))
    }

    /** The VIP page shows the server's prices; a purchase there ends unpaid and VIP stays off. */
    @Test
    fun vipPurchaseEndsUnpaid() {
        MMKVUtils.put("api_host", StandInServer.start())
        SPStaticUtils.put("is_open_ad", true) // as the splash stores the ad config; the VIP button shows only then
        val main = TT.mine()
        main.findViewById<View>(R.id.home_vip)!!.performClick()
        val vip = TT.start(MemberVipActivity::class.java, shadowOf(main).nextStartedActivity)
        val root = vip.window.decorView
        TT.waitFor { ArrayList<View>().also { root.findViewsWithText(it, "年卡", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        root.withText("微信支付").performClick()
        TT.waitFor { toast() == "支付未完成" }
        assertFalse(SharedPUtils.getIsVip(app))
        MMKVUtils.put("api_host", "")
    }
}
