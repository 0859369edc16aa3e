/*
 * Builds and pushes the home-screen timetable widget for a selected teaching week. When the system
 * or the app asks for a refresh, updateAppWidget works out the week to show, binds the lesson list
 * to ClassWidgetService, and draws a header row of day cells with holiday marks and today's
 * highlight. It then applies the chosen background skin and wires the buttons. The week buttons
 * launch ClassWidgetUpViewActivity with an extra keyed "widget_<id>" that carries "last", "next"
 * or "now". On the next refresh, obSelectWeek reads a pending action stored under that same key
 * name in widgetSp, applies it once and clears it.
 */
package com.jalbedor.smclass.ui.desktop

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.RemoteViews
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.sm.calendar.beans.CustomUtils
import com.sm.calendar.beans.HolidayBean
import com.jalbedor.module.base.sm.AppConstant
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils

import java.util.Calendar

/**
 * The week-timetable widget; ClassWidget3 and ClassWidget4 are the same widget in other sizes.
 * A removed widget's stored week and pending button action are dropped with it.
 */
open class ClassWidget : AppWidgetProvider() {
    /**
     * Each id is redrawn separately, so a failure while building one widget stops the ids after it
     * in this call.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { updateAppWidget(context, appWidgetManager, it) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            ClassConstant.widgetSp.remove("widget_week_$it")
            ClassConstant.widgetSp.remove("widget_$it")
        }
    }
}

/**
 * Reads the selected week (consuming any pending button action), the semester from ClassBeanUtils
 * and the skin and display settings from MMKV, then sends one complete RemoteViews for this id.
 */
internal fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) {
    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.class_widget)

    val intent = Intent(context, ClassWidgetService::class.java)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    // Setting the action to the intent's own URI makes intents for different widget ids unequal
    // under Intent.filterEquals, which ignores extras; without it every widget could share one
    // list adapter.
    intent.action = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)).toString()
    views.setRemoteAdapter(R.id.widget_list, intent)

    val obNowWeek = ClassBeanUtils.obNowWeek()

    val obSelectWeek = com.jalbedor.smclass.ui.desktop.obSelectWeek(appWidgetId, obNowWeek)

    // Weeks outside 1..maxWeek (maxWeek falls back to 25 when no semester is cached) get the "not
    // this semester" label instead of a week number.
    if (obSelectWeek < 1 || obSelectWeek > ClassBeanUtils.cacheSemester?.maxWeek ?:25){
        views.setTextViewText(R.id.week_now,"非本学期")
    }else{
        val weekStr = "第${obSelectWeek}周"
        views.setTextViewText(R.id.week_now, weekStr)
    }

    views.setTextViewText(R.id.week_goto_now, TimeUtils.getNowString(TimeUtils.getSafeDateFormat("dd")))
    configViewClick(views, appWidgetId)

    views.setTextViewText(R.id.widget_week,"${ClassBeanUtils.obWeekMonth(obSelectWeek)}月")

    val weekDate2Bean = DateUtils.getWeekDate2Bean(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))

    // The skin is either a built-in name like "class_desk_3" or, when it does not start with
    // "class_desk_", an image path; the text after the last underscore picks the matching color,
    // title and tag resources.
    val class_desk = MMKVUtils.getString("class_widget_bg","class_desk_1");
    val WEEKS = mutableListOf("","一","二","三","四","五","六","日")

    val value = class_desk.split("_").last()

    val deskColorId = try {
        // Resources are looked up by reflection on the generated R class; a missing field throws,
        // and gray is used instead.
        ContextCompat.getColor(context, R.color::class.java.getField("class_desk_" + value).getInt(null))
    } catch (e: Throwable) {
        Color.GRAY
    }
    views.setTextColor(R.id.widget_week,deskColorId)

    // Clears the previous header cells, because addView below only appends.
    views.removeAllViews(R.id.widget_title_space);
    // 加载假期
    val holidayList = ArrayList<HolidayBean.Holiday>()
    val hashMap = LinkedHashMap<String, HolidayBean.Holiday>()
    // Loads holidays for the semester's year and the following year, then indexes them by their
    // "yyyy-MM-dd" date. Only entries already in hashMap when the loop below runs affect the
    // cells.
    CustomUtils.loadHoliday(holidayList, ClassBeanUtils.cacheSemester?.size.toString()) {
        CustomUtils.loadHoliday(holidayList, ((ClassBeanUtils.cacheSemester?.size ?: 0) + 1).toString()) {
            for (holiday in holidayList) { // 同时加载节假日和补休日
                hashMap[holiday.date] = holiday
            }
        }
    }
    val isShowHoliday = MMKVUtils.getBoolean("show_holiday",true)
    getWeekList(obSelectWeek).forEach {
        val weekDate2Bean1 = DateUtils.getWeekDate2Bean(it.get(Calendar.DAY_OF_WEEK))
        var layoutId = R.layout.class_widget_time
        val holiday = hashMap[TimeUtils.millis2String(it.timeInMillis, "yyyy-MM-dd")]
        if (holiday != null&&isShowHoliday) {
            // A date found in the map gets one of two special layouts: one for a day off and one
            // for a make-up workday. This happens only if the "show_holiday" setting is on.
            layoutId = if (holiday.isHoliday) R.layout.class_widget_time_x else R.layout.class_widget_time_b
        }

        val lab = RemoteViews(AppUtils.getAppPackageName(), layoutId)
        lab.setTextColor(R.id.widget_week,deskColorId)
        // Only the cell whose weekday matches today gets the highlight, and only while the widget
        // is showing the current week.
        if (weekDate2Bean == weekDate2Bean1&&obSelectWeek == obNowWeek){
            drawBg(value,lab)
        }
        // The label is the weekday name from WEEKS, then the day of the month on a second line.
        lab.setTextViewText(R.id.widget_week,WEEKS.getOrNull(weekDate2Bean1)+"\n"+it.get(Calendar.DAY_OF_MONTH))


        views.addView(R.id.widget_title_space,lab)
    }

    if (class_desk.startsWith("class_desk_")){
        // Built-in skins set both the background and the title-bar drawable by name, falling back
        // to skin 1. Custom images keep title skin 1 and load the file scaled to 900x900 as a
        // bitmap.
        views.setInt(R.id.widget_bg,"setImageResource", try {
            R.drawable::class.java.getField("class_desk_"+value).getInt(null)
        }catch (e:Throwable) {
            R.drawable.class_desk_1
        }
        )
        views.setInt(R.id.widget_weeks_title,"setBackgroundResource", try {
            R.drawable::class.java.getField("class_desk_title_"+value).getInt(null)
        }catch (e:Throwable) {
            R.drawable.class_desk_title_1
        }
        )
    }else{
        views.setInt(R.id.widget_weeks_title,"setBackgroundResource", R.drawable.class_desk_title_1)

        val bitmap = ImageUtils.getBitmap(class_desk,900,900)
        views.setBitmap(R.id.widget_bg,"setImageBitmap",bitmap)
    }

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

/**
 * Returns the dates of week `it`, starting on the user's chosen first weekday. The days are
 * counted from the semester start, which is stored as "MM月dd日" with the year taken from
 * cacheSemester.size.
 */
private fun getWeekList(it: Int): List<Calendar> {
    val startDay = ClassBeanUtils.cacheSemester?.startDay ?: "09月01日"
    var month = 9;
    try {
        // Month and day come from fixed character positions 0-1 and 3-4. If a value can't be
        // parsed, the defaults of September and day 1 stay.
        month = startDay.substring(0,2).toInt();
    }catch (e:Exception){
    }
    var day = 1;
    try {
        day = startDay.substring(3,5).toInt();
    }catch (e:Exception){
    }
    val startTxt = String.format("%4d-%02d-%02d",ClassBeanUtils.cacheSemester?.size,month,day);
    val startTime = TimeUtils.string2Millis(startTxt,TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    val settingStartWeek = MMKVUtils.getInt("setting_start_week",1)
    val list = listOf(1,2,3,4,5,6,7).map { if (settingStartWeek>it) it+10 else it  }
    //向后找一周的开始
    var nextWeekStart = Calendar.getInstance().apply {
        timeInMillis = startTime
        set(Calendar.DAY_OF_WEEK,DateUtils.getWeekBean2Date(settingStartWeek));

        // Setting DAY_OF_WEEK can land after the start date. Stepping back seven days makes week 1
        // begin on or before the semester start.
        if (timeInMillis > startTime){
            add(Calendar.HOUR,-(24*7));
        }

        // Example: week 3 moves the start forward 14 days.
        add(Calendar.HOUR,24*7*(it-1));
    }
    // Each of the seven entries produces one consecutive day from the week start. A copy is taken
    // before nextWeekStart moves on by 24 hours.
    val weekList = list.sorted().map {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = nextWeekStart.timeInMillis
        nextWeekStart.apply {
            add(Calendar.HOUR,24)
        }
        calendar
    }
    val weekend6 = MMKVUtils.getBoolean("main_is_show_weekend_6",true)
    val weekend7 = MMKVUtils.getBoolean("main_is_show_weekend_7",true)
    // Saturday and Sunday are dropped when their "show weekend" settings are off, so the header
    // can have five to seven cells.
    return weekList.filter { when(it.get(Calendar.DAY_OF_WEEK)){
        Calendar.SATURDAY -> weekend6
        Calendar.SUNDAY -> weekend7
        else ->true
    } }
}

/**
 * Returns the stored week for this widget, or obNowWeek if none is stored. A pending action is
 * applied once and then removed. Example: stored 5 and "last" stores and returns 4. "next" stops
 * at maxWeek, which is 1 with no semester. "now" deletes the stored week, so later refreshes
 * follow the current week.
 */
fun obSelectWeek(appWidgetId: Int, obNowWeek:Int): Int {
    var selectTime = ClassConstant.widgetSp.getInt("widget_week_" + appWidgetId, obNowWeek)
    if (ClassConstant.widgetSp.contains("widget_" + appWidgetId)) {
        val action = ClassConstant.widgetSp.getString("widget_" + appWidgetId)
        // An action other than the three handled here stores and returns obNowWeek.
        var week = obNowWeek
        if (action == "last") {
            week = if (selectTime > 1) selectTime - 1 else 1
        }
        if (action == "next") {
            val maxWeek = ClassBeanUtils.cacheSemester?.maxWeek ?: 1
            week = if (selectTime < maxWeek) selectTime + 1 else maxWeek
        }
        if (action == "now") {
            // 清理自动切换值
            ClassConstant.widgetSp.remove("widget_week_" + appWidgetId);
        } else {
            ClassConstant.widgetSp.put("widget_week_" + appWidgetId, week)
        }
        ClassConstant.widgetSp.remove("widget_" + appWidgetId)
        selectTime = week
    }
    return selectTime;
}

private fun configViewClick(views: RemoteViews, appWidgetId: Int) {
    views.setOnClickPendingIntent(R.id.widget_setting, PendingIntent.getActivity(
            Utils.getApp(), 100,
            Intent(Intent.ACTION_VIEW).apply {
                setClassName(AppUtils.getAppPackageName(), ClassWidgetBgActivity::class.java.name)
                putExtra("from", "widget")
                putExtra("open_ad", false)

                flags = 0
            },
            PendingIntent.FLAG_UPDATE_CURRENT
    ));

    // Request codes are made unique per widget: id 7 uses 70 for opening the app and 71, 72 and 73
    // for last, next and now. With FLAG_UPDATE_CURRENT, reusing a code would overwrite another
    // widget's extras. The settings button shares code 100 across all widgets.
    val id1 = appWidgetId * 10
    views.setOnClickPendingIntent(R.id.week_last, PendingIntent.getActivity(
            Utils.getApp(), id1 + 1,
            Intent(Intent.ACTION_VIEW).apply {
                setClassName(AppUtils.getAppPackageName(), ClassWidgetUpViewActivity::class.java.name)
                flags = 0
                putExtra("widget_$appWidgetId", "last")
            },
            PendingIntent.FLAG_UPDATE_CURRENT
    ));
    views.setOnClickPendingIntent(R.id.week_next, PendingIntent.getActivity(
            Utils.getApp(), id1 + 2,
            Intent(Intent.ACTION_VIEW).apply {
                setClassName(AppUtils.getAppPackageName(), ClassWidgetUpViewActivity::class.java.name)
                flags = 0
                putExtra("widget_$appWidgetId", "next")
            },
            PendingIntent.FLAG_UPDATE_CURRENT
    ));
    views.setOnClickPendingIntent(R.id.week_goto_now, PendingIntent.getActivity(
            Utils.getApp(), id1 + 3,
            Intent(Intent.ACTION_VIEW).apply {
                setClassName(AppUtils.getAppPackageName(), ClassWidgetUpViewActivity::class.java.name)
                flags = 0
                putExtra("widget_$appWidgetId", "now")
            },
            PendingIntent.FLAG_UPDATE_CURRENT
    ));

    val intent = Intent("android.intent.action.MAIN")
    intent.setClassName(AppUtils.getAppPackageName(), AppConstant.start_Act)
    intent.putExtra("from", "class_widget")
    intent.putExtra("ad","day_open")
    intent.putExtra("appWidgetId", appWidgetId)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The title, the select title and the list item template all use the same request code and
    // intent, so they resolve to one PendingIntent that opens the start activity with this
    // widget's id.
    views.setOnClickPendingIntent(R.id.widget_weeks_title, PendingIntent.getActivity(Utils.getApp(), id1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    views.setOnClickPendingIntent(R.id.widget_select_title, PendingIntent.getActivity(Utils.getApp(), id1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    views.setPendingIntentTemplate(R.id.widget_list, PendingIntent.getActivity(Utils.getApp(), id1, intent, PendingIntent.FLAG_UPDATE_CURRENT));
}

/**
 * Marks today's header cell with white text on the skin's tag drawable. An unknown skin falls back
 * to tag 1.
 */
private fun drawBg(position: String, views: RemoteViews) {
    views.setTextColor(R.id.widget_week,Color.WHITE);

    val boty = try {
        R.drawable::class.java.getField("class_desk_title_" + position).getInt(null)
    } catch (e: Throwable) {
        R.drawable.class_desk_title_1
    }

    val tagId = try {
        R.drawable::class.java.getField("class_desk_tag_" + position).getInt(null)
    } catch (e: Throwable) {
        R.drawable.class_desk_tag_1
    }
    views.setInt(R.id.widget_week,"setBackgroundResource",tagId)
}

/**
 * Redraws every widget of the three timetable providers. It also tells each widget's list to
 * reload its data from the service. If no AppWidgetManager is available, it does nothing.
 */
fun updataAppDataAll(){
    val context = Utils.getApp()
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)?:return
    getClassWidgetIds(appWidgetManager).forEach {
        updateAppWidget(context, appWidgetManager, it);
        appWidgetManager.notifyAppWidgetViewDataChanged(it,R.id.widget_list);
    }
}

/**
 * Collects the ids placed for ClassWidget, ClassWidget3 and ClassWidget4. It has no duplicate
 * check.
 */
fun getClassWidgetIds(appWidgetManager:AppWidgetManager):List<Int>{
    val context = Utils.getApp()
    val ids = mutableListOf<Int>().apply {
        addAll(appWidgetManager.getAppWidgetIds(ComponentName(context,ClassWidget::class.java.name)).toList());
        addAll(appWidgetManager.getAppWidgetIds(ComponentName(context,ClassWidget3::class.java.name)).toList());
        addAll(appWidgetManager.getAppWidgetIds(ComponentName(context,ClassWidget4::class.java.name)).toList());
    }
    return ids;
}
