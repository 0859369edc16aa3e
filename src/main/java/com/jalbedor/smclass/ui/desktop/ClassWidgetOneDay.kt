/*
 * Answers update requests for the one-day widget by pushing a fresh class_widget_oneday layout to
 * each requested id, with no data bound to it. If the context, the manager or the id array is
 * null, it returns without drawing anything.
 */
package com.jalbedor.smclass.ui.desktop

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews

import com.blankj.utilcode.util.AppUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.utils.ClassBeanUtils

class ClassWidgetOneDay: AppWidgetProvider() {
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        loadOneDay(context,appWidgetManager,appWidgetIds)
    }

    private fun loadOneDay(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        val appPackageName = AppUtils.getAppPackageName()

        if (context == null||appWidgetManager==null||appWidgetIds==null)return;

        ClassBeanUtils.obNowWeek()

        appWidgetIds.forEach {
            val views = RemoteViews(appPackageName, R.layout.class_widget_oneday)
            appWidgetManager.updateAppWidget(it, views)
        }
    }

}
