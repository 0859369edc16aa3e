/*
 * Shows full-screen countdown dialogs for subscriptions. The static show() loads subscribed beans
 * whose end time has not passed on an IO thread, then opens one dialog per bean over the top
 * activity. Each dialog shows the name with 倒计时 removed, the bean's remark or else a random line
 * from submsg.list, and the days left split across up to four digit views.
 */
package com.jalbedor.subscribe.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.databinding.SubscribeDialogSubBinding
import com.xuexiang.xui.widget.dialog.BaseDialog
import java.util.Calendar
import kotlin.math.max

class SubDialog(context: Context?, private val bean: SubscribeBean) :
    BaseDialog(context, R.layout.subscribe_dialog_sub) {
    private val binding by DialogViewBinding(SubscribeDialogSubBinding::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setLayout(ScreenUtils.getAppScreenWidth(), ScreenUtils.getScreenHeight())
        binding.subClose.setOnClickListener {
            dismiss()
        }
        // Picks one random line from the asset; random() throws if the list is empty.
        val read = ResourceUtils.readAssets2List(
            "submsg.list", Charsets.UTF_8.name()
        ).random()
        binding.subMsg.text = read
        // Truncates the calendar to today's midnight, so the day count is measured from the start
        // of today rather than from now.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        binding.subName.text = bean.name.replace("倒计时", "")
        // Whole days from midnight to endTime, clamped at 0; e.g. an endTime 2.5 days after
        // midnight gives 216000000 ms / 86400000 = 2.
        val max = max(
            (bean.endTime - calendar.timeInMillis) / 1000 / 60 / 60 / 24,
            0L
        )
        // A non-empty remark overrides the random message.
        if (!TextUtils.isEmpty(bean.remark)) binding.subMsg.text = bean.remark
        // Splits the count into thousands, hundreds, tens and units; e.g. 347 gives 0, 3, 4, 7.
        // Counts of 10000 or more put all leading digits in the thousands view.
        val subDay4 = max / 1000
        val subDay3 = max % 1000 / 100
        val subDay2 = max % 100 / 10
        val subDay1 = max % 10
        // Only the leading-zero views are hidden; the units view always shows, so 0 days renders
        // as a single 0.
        if (max < 1000) binding.subDay4.visibility = View.GONE
        if (max < 100) binding.subDay3.visibility = View.GONE
        if (max < 10) binding.subDay2.visibility = View.GONE
        binding.subDay4.text = subDay4.toString()
        binding.subDay3.text = subDay3.toString()
        binding.subDay2.text = subDay2.toString()
        binding.subDay1.text = subDay1.toString()
    }

    companion object {
        fun show() {
            ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<SubscribeBean>>() {
                override fun doInBackground(): List<SubscribeBean> {
                    // subscribes(true) uses the current time as endTime, so beans that ended
                    // earlier today are excluded even though each dialog counts from midnight.
                    return SubDB.db.get().subDao().subscribes(true)
                }

                override fun onSuccess(result: List<SubscribeBean>?) {
                    // With no top activity nothing is shown; otherwise each returned bean gets its
                    // own dialog, stacked one over another.
                    ActivityUtils.getTopActivity()?.let { activity ->
                        result?.forEach { bean ->
                            SubDialog(activity, bean).show()
                        }
                    }
                }
            })
        }

    }
}
