/*
 * Shows stored records in a two-column grid and ties the tapped record to the widget being
 * configured. loadData reads two queries off the main thread: the one called with true replaces
 * the list and the one called with false is appended after it. A click saves the record id under a
 * key that includes appWidgetId, updates that widget, and returns RESULT_OK with the id to the
 * hosting activity. The activity sets appWidgetId after this fragment resumes, so a click works
 * only once that value is in place.
 */
package com.jalbedor.subscribe.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.ui.fragment.TempListFragment
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.utils.SubSpUtils
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateWidgetFragment : TempListFragment<SubscribeBean>() {
    var appWidgetId = 0
    private var loadJob: Job? = null

    override fun onDestroy() {
        // The load runs in GlobalScope, which is not tied to this fragment, so it is cancelled
        // here to stop it from delivering data after destruction.
        loadJob?.cancel()
        super.onDestroy()
    }

    override fun getAdapter(): CreateWidgetAdapter {
        return CreateWidgetAdapter()
    }

    override fun configAdapter(adapter: BaseQuickAdapter<SubscribeBean, BaseViewHolder>?) {
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SubscribeBean
            activity?.apply {
                val resultValue = Intent()
                resultValue.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId
                )

                val appWidgetManager = AppWidgetManager.getInstance(this)
                TagUtils.tryUp("btn_widget", "倒计时")
                // The key includes the widget id, so widget 12 is stored under "beanIdL:12", and
                // each widget keeps its own chosen record.
                SubSpUtils.widgetSp.put("beanIdL:" + appWidgetId, bean.id)

                // The widget is updated before the result is set and the activity finishes.
                upDateSubscribeWidget(this, appWidgetManager, appWidgetId)
                setResult(Activity.RESULT_OK, resultValue)
                finish()
            }
        }
    }

    override fun loadData(page: Int) {
        // Cancelling the previous load stops an older job from also calling setNewData and
        // appendData on the list.
        loadJob?.cancel()
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            val liveList = SubDB.db.get().subDao().subscribes(true)
            val list = SubDB.db.get().subDao().subscribes(false)
            // The adapter is changed on the main thread. The first query replaces the list and the
            // second one is appended.
            withContext(Dispatchers.Main) {
                setNewData(liveList)
                appendData(list)
            }
        }
    }

    override fun configRecycler(baseRecycler: RecyclerView) {
        baseRecycler?.layoutManager = GridLayoutManager(context, 2)
    }

    class CreateWidgetAdapter() :
        BaseQuickAdapter<SubscribeBean, BaseViewHolder>(R.layout.subscribe_create_widget, ArrayList()) {
        override fun convert(holder: BaseViewHolder, item: SubscribeBean) {
            holder.setText(R.id.widget_title, item.name)
            // endTime is in milliseconds and is shown as year-month-day.
            holder.setText(R.id.widget_date, TimeUtils.millis2String(item.endTime, "yyyy-MM-dd"))

            //根据到期时间 确定显示已过还是还有
            val day: Long
            // Moving the calendar back to midnight makes the count start from the beginning of
            // today.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // Integer division truncates toward zero. An endTime 2.5 days after midnight gives 2,
            // and one 12 hours before midnight gives 0, which shows "已过".
            day = (item.endTime - calendar.timeInMillis) / 1000 / 60 / 60 / 24
            if (day <= 0) {
                holder.setText(R.id.widget_state, "已过")
            } else {
                holder.setText(R.id.widget_state, "还有")
            }
            // abs keeps the count positive for past dates, and the label shown beside it marks
            // them as past.
            holder.setText(R.id.widget_day, abs(day).toString())
        }
    }
}
