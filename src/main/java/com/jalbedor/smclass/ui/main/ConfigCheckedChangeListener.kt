/*
 * Saves the lock-mode switch state under "class_title_lock" on every change, shows a toast for
 * entering or leaving lock mode, and reports the new state through TagUtils.tryUp.
 */
package com.jalbedor.smclass.ui.main

import android.widget.CompoundButton
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.xuexiang.xui.widget.toast.XToast

object ConfigCheckedChangeListener : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(button: CompoundButton, isChecked : Boolean) {
        MMKVUtils.put("class_title_lock",isChecked)
        if(isChecked){
            XToast.info(button.context, "您已开启锁定模式").show()
        }else XToast.info(button.context,"您已退出锁定模式").show()
        TagUtils.tryUp("btn_lock:$isChecked")
    }

}
