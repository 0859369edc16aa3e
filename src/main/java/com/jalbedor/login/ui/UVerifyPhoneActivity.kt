package com.jalbedor.login.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.base.SMActivity
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * One-key sign-in with the phone's own number, which a carrier number-authentication service
 * confirms under the app's key (extra AuthSDKInfoStr). This build carries no such service, so the
 * screen says the way is unavailable and hands back RESULT_CANCELED.
 */
class UVerifyPhoneActivity : SMActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        val pad = SizeUtils.dp2px(16f)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TitleBar(this).apply {
            setTitle("本机号码一键登录")
            setLeftClickListener { finish() }
        })
        root.addView(TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad * 2, pad, pad * 2)
            text = "本机号码一键登录暂不可用，请选择其他登录方式"
        })
        root.addView(Button(this).apply {
            text = "其他方式登录"
            setOnClickListener { finish() }
        })
        setContentView(root)
    }
}
