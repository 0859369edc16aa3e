/*
 * Starts ImportClassActivity from the tapped view's context, then passes the "btn_import" tag to
 * TagUtils.tryUp.
 */
package com.jalbedor.smclass.ui.main

import android.content.Intent
import android.view.View
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.ui.impl.ImportClassActivity

/**
 * 课表导入点击
 */
internal object ImportClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(v.context, ImportClassActivity::class.java))
        TagUtils.tryUp("btn_import")
    }
}
