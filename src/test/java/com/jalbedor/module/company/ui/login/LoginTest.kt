package com.jalbedor.module.company.ui.login

import com.google.gson.JsonObject
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.server.StandInServer
import org.robolectric.shadows.ShadowDialog
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.setting.SettingActivity
import androidx.lifecycle.MutableLiveData
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signing in from the mine tab's avatar card, and signing out from the settings. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A post an earlier test left undelivered would swallow every later postValue of the app-wide token. */
    @Before
    fun freshToken() {
        UserConstant.token = MutableLiveData()
    }

    @After
    fun close() = TT.close()

    /**
     * This build has no one-key key and no WeChat id, so the sign-in screen offers no way and says so;
     * its answer reaches the tab's LoginFragment. A sign-in that stored a user goes on to merge the
     * device's data into the account; when both hold data the user picks the side that wins.
     */
    @Test
    fun signInFromMineTab() {
        val main = TT.mine()
        TT.waitFor { UserConstant.token.value != null } // the start's device token, posted from a worker, lands before the sign-in's
        val nick = main.findViewById<TextView>(R.id.home_user_nick)!!
        val card = main.findViewById<View>(R.id.cardView5)!!
        card.performClick()
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(UserLoginActivity.REQUEST_LOGIN, asked.requestCode)
        val login = TT.start(UserLoginActivity::class.java, asked.intent)
        val found = ArrayList<View>().also { login.window.decorView.findViewsWithText(it, "暂无可用的登录方式", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(found.single().isShown)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertNull(LoginFragment.mInfo) // the answer reached the listener the card set
        assertNull(UserInfoUtils.userInfo())
        assertEquals("米同学", nick.text)

        SPStaticUtils.put("init_token", "device-uuid", UserInfoUtils.loginSp)
        MMKVUtils.put("api_host", StandInServer.start()) // the device and the account both hold countdowns there
        for ((id, user) in listOf("d1" to "device-uuid", "a1" to "u1")) StandInServer.subscribes[id] = JsonObject().apply { addProperty("UserId", user) }
        card.performClick()
        val again = shadowOf(main).nextStartedActivityForResult.intent
        SharedPUtils.setUserLogin(app, "小明", "u1", "", "男", "u1", "") // as UserLoginActivity stores a user
        SharedPUtils.setUserSuccess(app, true)
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, Intent())
        assertEquals("u1", UserConstant.token.value)
        assertEquals("", SPStaticUtils.getString("init_token", "x", UserInfoUtils.loginSp)) // sent once, then dropped
        TT.waitFor { (ShadowDialog.getLatestDialog() as? YNDialog)?.isShowing == true } // 存在数据冲突
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_right)!!.performClick() // the account's data wins
        TT.waitFor { nick.text == "小明" } // the tab hears the user once the merge is over
        assertEquals(setOf("a1"), StandInServer.subscribes.keys.filter { it == "d1" || it == "a1" }.toSet())
        StandInServer.subscribes.remove("a1")
        MMKVUtils.put("api_host", "")
    }

    /** Settings → 退出登录 drops the user and the whole ProjectDB store (VIP flags too) and empties the token. */
    @Test
    fun signOutFromSettingsWipesTheAccount() {
        SharedPUtils.setUserLogin(app, "小明", "u1", "", "男", "u1", "")
        SharedPUtils.setUserSuccess(app, true)
        SharedPUtils.setVipExpire(app, "2030-01-01")
        val main = TT.mine()
        TT.waitFor { UserConstant.token.value == "u1" } // the start posts the user's token from a worker; it must not land after the sign-out's
        main.findViewById<View>(R.id.home_setting)!!.performClick()
        val settings = TT.start(SettingActivity::class.java, shadowOf(main).nextStartedActivity)
        val exit = settings.findViewById<View>(R.id.setting_exit_login)!!
        assertTrue(exit.isShown)
        exit.performClick()
        TT.waitFor { UserConstant.token.value == "" }
        assertTrue(app.getSharedPreferences(SharedPUtils.APP_INFOR, 0).all.isEmpty())
        assertNull(UserInfoUtils.userInfo())
        assertTrue(MMKVUtils.getBoolean("is_dev_has_Login", false))
        assertEquals(View.GONE, exit.visibility)
    }
}
