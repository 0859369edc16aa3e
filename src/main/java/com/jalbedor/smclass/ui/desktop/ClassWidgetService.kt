/*
 * Renders each home-screen widget as a single list item holding a timetable grid: a time column
 * plus one column per shown weekday. getViewAt reads the weekend and start-of-week settings from
 * MMKV, then loads the semester, its time slots and the classes for the widget's week in a
 * blocking IO call, caching them in the fields at the end of ListProvider. It fills column 0 with
 * one row per slot, and drawItem fills each day column. drawItem merges consecutive identical
 * classes into taller cards (getClassView) and runs of empty slots into spacers (getNullView).
 * Every height comes from a 2px-wide bitmap of 60dp per slot, so the rows of all columns line up.
 */
package com.jalbedor.smclass.ui.desktop

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.math.abs

class ClassWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // When the intent or the widget id extra is missing, the id falls back to 0, which is
        // later passed to obSelectWeek.
        return ListProvider(applicationContext, this, intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0)
    }

    /**
     * One factory per widget id; its cached fields are overwritten by every getViewAt call.
     */
    class ListProvider(
        val context: Context,
        private  val service: ClassWidgetService,
        private  val appId:Int
    ):RemoteViewsFactory{
        /**
         * 当重新创建远程视图工厂时调用此方法。使用它来设置任何连接/缓存等，以便呈现项目视图。
         */
        override fun onCreate() {

        }

        /**
         * 每当调用[android.appwidget.AppWidgetManager.notifyAppWidgetViewDataChanged]时调用此方法。
         */
        override fun onDataSetChanged() {

        }

        /**
         * 销毁工厂时调用此方法。在这里放置任何清理工作。
         */
        override fun onDestroy() {

        }

        /**
         * 返回远程列表视图中的总项目数。
         */
        override fun getCount(): Int = 1

        /**
         * 应在加载项目时显示的视图。这可以是[RemoteViews]的类的实例，也可以是 null 以进行默认的转炉视图。
         */
        override fun getLoadingView() = RemoteViews(AppUtils.getAppPackageName(), R.layout.msv_layout_loading_view)

        /**
         * 获取给定项目的[RemoteViews]对象的方法（给定位置）。位置是从 0 开始的（即第一个项目的位置为 0）。
         */
        override fun getViewAt(position: Int): RemoteViews {
            // Each call inflates a fresh layout and empties all eight containers, so they hold
            // only the views added in this pass.
            val remoteViews = RemoteViews(AppUtils.getAppPackageName(), R.layout.class_widget_item)
            remoteViews.removeAllViews(R.id.widget_item_0)
            remoteViews.removeAllViews(R.id.widget_item_1)
            remoteViews.removeAllViews(R.id.widget_item_2)
            remoteViews.removeAllViews(R.id.widget_item_3)
            remoteViews.removeAllViews(R.id.widget_item_4)
            remoteViews.removeAllViews(R.id.widget_item_5)
            remoteViews.removeAllViews(R.id.widget_item_6)
            remoteViews.removeAllViews(R.id.widget_item_7)
            if(MMKVUtils.getBoolean("main_is_show_weekend_6",true)){
                remoteViews.setViewVisibility(R.id.widget_item_6,View.VISIBLE)
            }else{
                remoteViews.setViewVisibility(R.id.widget_item_6,View.GONE)
            }
            if(MMKVUtils.getBoolean("main_is_show_weekend_7",true)){
                remoteViews.setViewVisibility(R.id.widget_item_7,View.VISIBLE)
            }else{
                remoteViews.setViewVisibility(R.id.widget_item_7,View.GONE)
            }
            // Weekday numbers in display order; 1 to 5 always, 6 and 7 only when their columns are
            // shown.
            val list = mutableListOf(1,2,3,4,5)
            if(MMKVUtils.getBoolean("main_is_show_weekend_6",true)){
                list.add(6)
            }
            if(MMKVUtils.getBoolean("main_is_show_weekend_7",true)){
                list.add(7)
            }
            val startWeek = MMKVUtils.getInt("setting_start_week",1)
            if(list.size>1){
                // The sort rotates the week so it starts at startWeek: with startWeek=3 the days 1
                // and 2 get keys 11 and 12, giving the order 3,4,5,6,7,1,2.
                list.sortBy { if(startWeek>it) it+10 else it }
            }
            // Blocks the calling thread until the database reads finish; the results go into
            // fields read below.
            runBlocking(Dispatchers.IO) {
                val sBean = ClassDB.db.semesterDao().get()
                mSemester = sBean
                // With no semester both caches are cleared, so no time rows or day columns are
                // drawn.
                if(null == sBean){
                     semesterTime = null
                     classBeans = null
                     return@runBlocking
                }
                // Slots with ind of -30 or lower are dropped and never get a row.
                semesterTime = SemesterTimeFile.bean.get().load(sBean).filter{it.ind>-30}.toMutableList()

                val selWeek = obSelectWeek(appId,ClassBeanUtils.obNowWeek())
                LogUtils.d("插件Id:$appId","加载周数:$selWeek")
                // The pattern wraps the selected week number in S_ markers and is queried together
                // with the semester id.
                classBeans = ClassDB.db.classDao().getFromSemester("%S_${selWeek}S_%",sBean.id)

                val isHasSelfStudy = SemesterTimeFile.bean.get().hasSelfStudy(semesterTime)
                classBeans = classBeans?.filter{
                    var isAdd = true
                    // Without self-study slots, only classes with node above 0 or below -300 are
                    // kept.
                    if(!isHasSelfStudy){
                        //如果没有晚自习那么就过滤晚自习的
                        isAdd = it.node>0 || it.node<-300
                    }
                    isAdd
                }?.toMutableList()

            }
            // Each slot adds one 60dp-high row; the layout with or without start and end times
            // follows the setting_is_show_time flag.
            semesterTime?.forEach {
                val remoteViews2 = RemoteViews(AppUtils.getAppPackageName(),
                    if(MMKVUtils.getBoolean("setting_is_show_time",true)) R.layout.class_widget_title_item
                else R.layout.class_widget_title_item_notime
                )
                remoteViews2.setTextViewText(R.id.widget_title_index,it.show)
                remoteViews2.setTextViewText(R.id.widget_title_startTime,it.startTime)
                remoteViews2.setTextViewText(R.id.widget_title_endTime,it.endTime)
                remoteViews2.setBitmap(R.id.view_height,"setImageBitmap",
                    Bitmap.createBitmap(2, SizeUtils.dp2px(60f),Bitmap.Config.ARGB_4444))
                remoteViews.addView(R.id.widget_item_0,remoteViews2)
            }
            remoteViews.setOnClickFillInIntent(R.id.widget_item_0, Intent(context, MainActivity::class.java))
            // Day columns are drawn only when both slots and classes were loaded.
            semesterTime?.takeIf { classBeans!=null }?.apply {
                val drawable = mutableListOf(R.id.widget_item_1,R.id.widget_item_2,R.id.widget_item_3,R.id.widget_item_4,R.id.widget_item_5,R.id.widget_item_6,R.id.widget_item_7)
                // Hidden weekend containers are removed, so drawable has as many entries as list
                // and index k maps list[k] to the k-th visible column; with startWeek=3, day 3
                // goes into widget_item_1.
                if(!MMKVUtils.getBoolean("main_is_show_weekend_6",true)) drawable.remove(R.id.widget_item_6)
                if(!MMKVUtils.getBoolean("main_is_show_weekend_7",true)) drawable.remove(R.id.widget_item_7)
                list.forEachIndexed { index, i ->
                            drawItem(this,classBeans!!,remoteViews, i,drawable[index])}
            }
            return remoteViews
        }



        /**
         * Fills day column i for weekday week, with node encoding the weekday as abs(node%10) and
         * the slot as node/10: node 23 is day 3, slot 2.
         */
        private fun drawItem(
            times: List<SemesterTimeBean>,
            classBeans: List<ClassBean>,
            remoteViews2: RemoteViews,
            week: Int,
            i: Int
        ) {
            remoteViews2.setOnClickFillInIntent(i,Intent(context, MainActivity::class.java))
            // Keeps only the classes whose weekday digit matches this column.
            val collection = classBeans.filter {abs(it.node%10)==week}
            // A day without classes gets a single placeholder view instead of slot-by-slot
            // spacers.
            if (collection.isEmpty()){
                val remoteViews3 = RemoteViews(AppUtils.getAppPackageName(),R.layout.class_widget_content_item_null)
                remoteViews2.addView(i,remoteViews3)
                return
            }
            val beanList  = ArrayList<ClassBean>()
            var nullNum = 0
            // Walks the slots in order and builds runs: consecutive slots with the same class key
            // become one card, and empty slots are counted and emitted as one spacer just before
            // the next class.
            times.forEach {it2->
                val tBean = collection.filter {it.node/10 == it2.ind }.firstOrNull()
                if(tBean == null){
                    nullNum++
                    if(beanList.isNotEmpty()){
                        remoteViews2.addView(i,getClassView(beanList,i))
                        beanList.clear()
                    }
                }else{
                    if(nullNum!=0){
                        val null_item2 = getNullView(nullNum)
                        remoteViews2.addView(i,null_item2)
                        nullNum = 0
                    }
                    // Key of the current run, built from its first class.
                    val s1 = "%s_%s_%s_%d_%d".format(
                        beanList.firstOrNull()?.name,
                        beanList.firstOrNull()?.tag,
                        beanList.firstOrNull()?.room,
                        beanList.firstOrNull()?.semesterId,
                        beanList.firstOrNull()?.bgColor,
                    )

                    val s2 = "%s_%s_%s_%d_%d".format(
                        tBean.name,
                        tBean.tag,
                        tBean.room,
                        tBean.semesterId,
                        tBean.bgColor,
                    )
                    // A matching key extends the run by one slot; otherwise the previous run is
                    // flushed and a new run starts with this class.
                    if(s1==s2){
                        beanList.add(tBean)
                    }else{
                        if(beanList.isNotEmpty()){
                            remoteViews2.addView(i,getClassView(beanList,i))
                        }
                        beanList.clear()
                        beanList.add(tBean)
                    }
                }
            }
            // Flushes the last run; empty slots after the last class produce no spacer.
            if(beanList.isNotEmpty()){
                remoteViews2.addView(i,getClassView(beanList,i))
            }
        }

        /**
         * 获取一个空白卡片
         */
        private fun getNullView(num:Int): RemoteViews {
            // The spacer height is 60dp times num, so three empty slots give 180dp.
            val rv = RemoteViews(AppUtils.getAppPackageName(),R.layout.class_widget_null_item)
            rv.setBitmap(R.id.view_height,"setImageBitmap",
                Bitmap.createBitmap(2, SizeUtils.dp2px(60f)*num,Bitmap.Config.ARGB_4444))
            return rv
        }

        /**
         * 设置卡片
         */
        private fun getClassView(classBeans: List<ClassBean>,i:Int):RemoteViews{
            // Builds one card that spans classBeans.size slots.
            val bean = classBeans.firstOrNull()
            val rv = RemoteViews(AppUtils.getAppPackageName(),R.layout.class_widget_content_item)
            if(classBeans.isNotEmpty() && bean!=null){
                rv.setBitmap(R.id.view_height,"setImageBitmap",
                    Bitmap.createBitmap(2, SizeUtils.dp2px(60f)*Math.max(1,classBeans.size),Bitmap.Config.ARGB_4444))

                var max = 0
                if(TextUtils.isEmpty(bean.room)){
                    // Without a room, the name gets one extra line per slot.
                    max = classBeans.size*1
                }

                // The text allows three lines per slot plus the no-room bonus: two slots without a
                // room give 2*3+2 = 8 lines.
                rv.setInt(R.id.widget_content_text,"setMaxLines",
                    Math.max(classBeans.size,1)*3+max)
                //设置卡片
                val bg = bean.bgColor
                // The text color is looked up by background in textColorMapAll. Failing that,
                // light backgrounds (every RGB channel above 200) use defColor when alpha is above
                // 150 and gray otherwise, so 0xFFF0F0F0 gives defColor and 0x80F0F0F0 gives gray.
                // All other backgrounds use defColor.
                var color = Colors.textColorMapAll[bg]?:(
                        if(((bg and 0x00FF0000) shr  16 )>200 && ((bg and 0x0000FF00) shr 8)>200 && ((bg and 0x000000FF)  )>200 ){
                    if(((0xff000000.toInt() and bg) ushr  24 )>150)
                        Colors.defColor
                    else  Color.GRAY
                }else Colors.defColor)
                rv.setTextViewText(R.id.widget_content_text,bean.name)

                rv.setTextColor(R.id.widget_content_text,color)
                //显示教室
                if(!TextUtils.isEmpty(bean.room)){
                    val rv1 = RemoteViews(AppUtils.getAppPackageName(),R.layout.class_text)
                    rv1.setTextViewText(R.id.text,bean.room)
                    rv1.setTextColor(R.id.text,color)
                    // When a room is shown, max is 0, so the room gets one line per slot.
                    rv1.setInt(R.id.text,"setMaxLines",
                        Math.max(classBeans.size,max))
                    rv.addView(R.id.widget_content,rv1)
                }
                // The card background is tinted with the class color through a color filter.
                rv.setInt(R.id.widget_content_bg,"setColorFilter",bean.bgColor)
                //设置卡片点击事件
                rv.setOnClickFillInIntent(R.id.root_view,Intent().apply {
                    putExtra("from","widget")
                    putExtra("type","bean")
                    putExtra("id",bean.id)
                })
            }
            return rv
        }

        /**
         * 返回视图类型的数量。
         */
        override fun getViewTypeCount() =1

        /**
         * 获取给定位置的视图的行 ID。
         * @param position  需要返回其行 ID 的项目的位置
         * @return 给定位置的基础对象的行 ID
         */
        override fun getItemId(position: Int) = position.toLong()

        /**
         * 指示是否应为所有项目返回相同的 ID 的方法。
         */
        override fun hasStableIds() = true

        /**
         * The fields are written inside getViewAt's blocking call and read later in the same call.
         */
        private var semesterTime:MutableList<SemesterTimeBean>?=null
        private var mSemester:SemesterBean?=null
        private var classBeans:List<ClassBean>? = null
    }

}
