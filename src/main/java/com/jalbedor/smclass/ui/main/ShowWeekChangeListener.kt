/*
 * Turns a picked week number into a semester start date so that today falls in that week, saves
 * it, then refreshes.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import java.util.Calendar
import java.util.Locale

/**
 * 显示第几周改变
 */
internal class ShowWeekChangeListener(val fragment: SmClass2Fragment, private val list: List<*>) :
    OnOptionsSelectListener {

    override fun onOptionsSelect(
        options1Items: View?, options1: Int, options2: Int, options3: Int
    ): Boolean {
        val oneDay = 3600 * 24 * 1000L
        // Picking week 3 gives (3-1)*7*86,400,000 = 1,209,600,000 ms, so the start lands 14 days
        // ago. Week 1 gives today. List items must be Numbers.
        val oneWeek = (((list[options1] as Number).toInt() - 1) * oneDay * 7)
        val time = System.currentTimeMillis() - oneWeek
        val instance = Calendar.getInstance(Locale.CHINA)
        instance.timeInMillis = time
        ThreadUtils.backToMain(ShowWeekChangeSave(this, instance), ShowWeekChangeDone(this))
        TagUtils.tryUp("btn_modifyweek_confirm_success:" + fragment.weekAdapter.nowWeek)
        return false
    }
}
