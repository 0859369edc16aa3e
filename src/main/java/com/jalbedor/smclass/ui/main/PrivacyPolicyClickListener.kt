/*
 * Stores the user's privacy policy choice in SharedPreferences under the key
 * CommonPrivacyPolicyDialog: false for the left button and true for the right one.
 */
package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.SPUtils
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog

class PrivacyPolicyClickListener internal constructor() : CommonPrivacyPolicyDialog.OnClick {
    override fun onLeftClick() {
        SPUtils.getInstance().put("CommonPrivacyPolicyDialog", false)
    }

    override fun onRight() {
        SPUtils.getInstance().put("CommonPrivacyPolicyDialog", true)
    }
}
