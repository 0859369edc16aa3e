/*
 * Saves a bean and then refreshes the home-screen widgets showing it: it inserts new beans (id 0)
 * or updates existing ones, clears the cached sub_show_date entry, and redraws each
 * SubscribeWidget instance whose stored beanIdL:<widgetId> equals the saved id.
 */
package com.jalbedor.subscribe.data.room.dao

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.ui.widget.SubscribeWidget
import com.jalbedor.subscribe.ui.widget.upDateSubscribeWidget
import com.jalbedor.subscribe.utils.SubSpUtils

fun SubscribeDao.put(bean: SubscribeBean) {
    var beanId: Long = bean.id
    // beanId takes the row id that insert returns, so a freshly inserted bean can still be matched
    // to a widget below.
    if (bean.id == 0L) beanId = insert(bean)
    else updata(bean)
    //刷新小组件
    MMKVUtils.remove("sub_show_date")
    val instance = AppWidgetManager.getInstance(Utils.getApp())
    val provider =
        ComponentName(Utils.getApp(), SubscribeWidget::class.java.name)
    val ids = instance.getAppWidgetIds(provider)
    ids.forEach { id ->
        if (SubSpUtils.widgetSp.getLong("beanIdL:${id}", 0L) == beanId) {
            upDateSubscribeWidget(Utils.getApp(), instance, id)
        }
    }
}
