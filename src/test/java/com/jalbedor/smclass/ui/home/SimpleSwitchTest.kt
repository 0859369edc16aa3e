package com.jalbedor.smclass.ui.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.R as ThreeR
import com.jalbedor.smclass.R
import com.jalbedor.smclass.TT
import com.jalbedor.smclass.ui.vchange.VersionChangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mine tab's simple/pro switch is for VIP only. */
@RunWith(RobolectricTestRunner::class)
class SimpleSwitchTest {
    @After
    fun close() {
        SPStaticUtils.remove("is_open_ad")
        MMKVUtils.put("simple_ui", false)
        TT.close()
    }

    /** A non-VIP user is refused and sent to sign in; a VIP (stored as the account answer is) switches to simple. */
    @Test
    @Suppress("DEPRECATION")
    fun switchRefusesNonVipAndSwitchesForVip() {
        SPStaticUtils.put("is_open_ad", true) // as the splash stores the ad config
        MMKVUtils.put("simple_ui", false)
        val main = TT.mine()
        val switch = main.findViewById<SwitchCompat>(R.id.main_simple_version_switch)!!
        switch.performClick()
        assertFalse(switch.isChecked)
        assertFalse(MMKVUtils.getBoolean("simple_ui"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您不是会员，无法使用", dialog.findViewById<TextView>(ThreeR.id.message)!!.text)
        dialog.findViewById<View>(ThreeR.id.bt_ok)!!.performClick() // 立即购买, signed out: sign in first
        assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        SharedPUtils.setIsVip(RuntimeEnvironment.getApplication(), true) // paid: as UpdateUserDateUtils stores the account answer
        switch.performClick()
        assertTrue(switch.isChecked)
        assertTrue(MMKVUtils.getBoolean("simple_ui"))
        val change = shadowOf(main).nextStartedActivity
        assertEquals(VersionChangeActivity::class.java.name, change.component!!.className)
        assertEquals(VersionChangeActivity.ChangeType.PRO_LITE, change.getSerializableExtra("type"))
    }
}
