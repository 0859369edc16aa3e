/*
 * Deletes every bean in beans when any popup item is clicked, whichever item or position was
 * chosen.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.ClassBean
import com.xuexiang.xui.adapter.simple.AdapterItem
import com.xuexiang.xui.adapter.simple.XUISimpleAdapter
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup.OnPopupItemClickListener

/**
 * 长按删除监听
 */
internal class DelItemPopupListener(
    val fragment: SmClass2Fragment, val beans: List<ClassBean>, val view: View
) : OnPopupItemClickListener {
    override fun onItemClick(adapter: XUISimpleAdapter?, item: AdapterItem?, position: Int) {
        // DelItemDeleteTask removes the rows and redraws the widgets, then DelItemDone logs and
        // refreshes the fragment.
        ThreadUtils.backToMain(DelItemDeleteTask(this), DelItemDone(this))
    }
}
