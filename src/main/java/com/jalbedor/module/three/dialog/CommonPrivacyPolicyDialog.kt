/*
 * Shows the first consent step, and through show chains it to the second step and a stored flag.
 * show runs next at once when the flag under KEY is already true. Otherwise "agree" in either step
 * stores the flag and then runs next, while "disagree" here opens the secondary dialog, whose own
 * "disagree" finishes the activity.
 */
package com.jalbedor.module.three.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.baselibrary.utils.CommonUtils
import com.jalbedor.baselibrary.view.CommonPrivacyPolicySecondaryDialog
import com.jalbedor.module.three.databinding.ThreeDialogPrivacyPolicyBinding

/**
 * First step of the privacy consent: the policy and the agreement as links, "disagree" (left) and
 * "agree" (right). It cannot be dismissed without an answer.
 */
class CommonPrivacyPolicyDialog(context: Context, private val onClick: OnClick) : Dialog(context) {

    interface OnClick {
        fun onLeftClick()
        fun onRight()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ThreeDialogPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The text is joined from plain parts and two link spans, so only each bracketed name
        // reacts to taps, not the words around it.
        binding.tvPrivacyContent.text = SpannableStringBuilder("欢迎使用${AppUtils.getAppName()}！请阅读")
            .append(link("《用户协议》")).append("和").append(link("《隐私政策》"))
            .append("，同意后开始使用。")
        // Without LinkMovementMethod the ClickableSpans are drawn but ignore taps.
        binding.tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        // Dismissing before the callback means the secondary dialog, or the next screen, opens
        // with this one already gone.
        binding.btLeft.setOnClickListener {
            dismiss()
            onClick.onLeftClick()
        }
        binding.btRight.setOnClickListener {
            dismiss()
            onClick.onRight()
        }
    }

    /**
     * Each link opens the privacy screen with its own bracketed name as the argument, the same
     * text the user sees.
     */
    private fun link(name: String) = SpannableStringBuilder(name).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = CommonUtils.startPrivacyActivity(context, name)
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        const val KEY = "KEY_IS_SHOW_PRIVACYDIALOG"

        /**
         * Runs [next] once the user has accepted the privacy policy (at once if already accepted).
         * A "no" brings the second step; a "no" there closes [act] and runs nothing.
         */
        fun show(act: Activity, next: () -> Unit) {
            // Once accepted, later calls run next synchronously and show nothing.
            if (SPStaticUtils.getBoolean(KEY, false)) return next()
            // Both steps share agree, so the flag is always written before next runs, whichever
            // step the user accepted in.
            val agree = {
                SPStaticUtils.put(KEY, true)
                next()
            }
            CommonPrivacyPolicyDialog(act, object : OnClick {
                override fun onLeftClick() {
                    CommonPrivacyPolicySecondaryDialog(act, object : CommonPrivacyPolicySecondaryDialog.OnClick {
                        override fun onLeftClick() = act.finish()
                        override fun onRight() = agree()
                    }).show()
                }

                override fun onRight() = agree()
            }).show()
        }
    }
}
