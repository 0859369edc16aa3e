/*
 * Renders home-screen widgets that show a countdown to a subscription's end date. Each instance
 * reads its bean id, from the widget options the first time and from SharedPreferences afterwards.
 * It then loads that record from the Room database and fills either a countdown layout or a
 * deleted layout. The provider's update and delete callbacks drive this, and the top-level helpers
 * can also be called directly.
 */
package com.jalbedor.subscribe.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.sm.AppConstant
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.utils.SubSpUtils
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Redraws every placed instance of this provider, using the application context.
 */
fun upDateSubscribeAll() {
    val appWidgetManager = AppWidgetManager.getInstance(Utils.getApp())
    if (appWidgetManager != null) {
        val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(Utils.getApp(), SubscribeWidget::class.java.name))
        appWidgetIds.forEach {
            upDateSubscribeWidget(Utils.getApp(), appWidgetManager, it)
        }
    }
}


fun upDateSubscribeWidget(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int?) {
    // Any missing argument means nothing is redrawn, and the method returns silently.
    if (context == null || appWidgetManager == null || appWidgetId == null) return
    var beanId = appWidgetManager.getAppWidgetOptions(appWidgetId).getLong("id", 0)
    // The bean id from the widget options is stored once; afterwards the stored id wins
    val sPId = SubSpUtils.widgetSp.getLong("beanIdL:$appWidgetId", 0)
    // Example: options id 5 with stored 0 stores 5 and uses 5, but options id 7 with stored 5 uses
    // 5. If both are 0, the lookup runs with id 0.
    if (beanId != 0L && sPId == 0L) {
        SubSpUtils.widgetSp.put("beanIdL:$appWidgetId", beanId)
    } else {
        beanId = sPId
    }

    // Gives up on the lookup after 100 ms and shows the deleted layout instead
    val bean = runBlocking(Dispatchers.IO) {
        withTimeoutOrNull(100) {
            SubDB.db.get().subDao().select(beanId)
        }
    }

    // A missing row and a lookup that timed out both lead here.
    if (bean == null) {
        val views = RemoteViews(AppUtils.getAppPackageName(), R.layout.subscribe_widget_delect)
        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClassName(AppUtils.getAppPackageName(), AppConstant.main_Act)
        intent.putExtra("from", "sub_widget")
        views.setOnClickPendingIntent(R.id.widget_space, PendingIntent.getActivity(context, 100, intent, 1))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    } else {
        val views = RemoteViews(AppUtils.getAppPackageName(), R.layout.subscribe_widget_1)
        views.setTextViewText(R.id.widget_title, bean.name)
        views.setTextViewText(R.id.widget_date, TimeUtils.millis2String(bean.endTime, "yyyy-MM-dd"))
        // The calendar is truncated to today's local midnight, so the difference counts whole days
        // from the start of today.
        var calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Integer division truncates. An end time 36 hours after midnight gives 1, and one later
        // today gives 0.
        val day = (bean.endTime - calendar.timeInMillis) / 1000 / 60 / 60 / 24
        // A day count of zero or less shows the ended state and blanks both day fields.
        if (day <= 0) {
            views.setTextViewText(R.id.widget_state, "已结束")
            views.setTextViewText(R.id.widget_day_unit, "")
            views.setTextViewText(R.id.widget_day, "")
        } else {
            views.setTextViewText(R.id.widget_day, abs(day).toString())
            views.setTextViewText(R.id.widget_state, "还有")
            views.setTextViewText(R.id.widget_day_unit, "天")
        }

        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClassName(AppUtils.getAppPackageName(), AppConstant.main_Act)
        intent.putExtra("from", "sub_widget")
        views.setOnClickPendingIntent(R.id.widget_space, PendingIntent.getActivity(context, 100, intent, 1))
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}

/**
 * The countdown desktop widget: each placed instance shows the countdown chosen for it in
 * CreateWidgetActivity.
 */
class SubscribeWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { upDateSubscribeWidget(context, appWidgetManager, it) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // With the stored id gone, a widget that reuses this id takes its id from the options
        // again.
        appWidgetIds.forEach { SubSpUtils.widgetSp.remove("beanIdL:$it") }
    }
}
