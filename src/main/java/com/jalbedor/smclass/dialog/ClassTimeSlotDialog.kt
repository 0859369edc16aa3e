/*
 * Lets the user pick a class's start and end time on four wheels (start hour, start minute, end
 * hour, end minute) and passes them back as two "HH:mm" strings. The caller sets the earliest
 * allowed start, the initial start and the initial end through minTime, startTime and endTime
 * before the dialog is created, because onCreate reads them. Selecting one wheel rebuilds the next
 * wheel's adapter and pushes a value into it. One selection therefore runs start hour → start
 * minute → end hour → end minute, and the last step refreshes the title and re-enables submit.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.utils.DateUtils
import com.xuexiang.xui.widget.dialog.BaseDialog
import com.xuexiang.xui.widget.picker.wheelview.WheelView
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener
import com.xuexiang.xui.widget.picker.widget.adapter.ArrayWheelAdapter
import java.util.Calendar
import kotlin.math.min

class ClassTimeSlotDialog(context: Context) :
    BaseDialog(context, R.layout.class_dialog_time_slot) {

    /**
     * Earliest selectable start: while the start-hour wheel is on mMinHour, start minutes begin at
     * mMinMine instead of 0.
     */
    private var mMinHour: Int = 0
    private var mMinMine: Int = 0
    /**
     * Initial start and end, applied only during the first pass through the wheels.
     */
    private var mStartHour: Int = 0
    private var mStartMine: Int = 0
    private var mEndHour: Int = 0
    private var mEndMine: Int = 0
    private var start_hour: WheelView? = null
    private var start_mine: WheelView? = null
    private var end_hour: WheelView? = null
    private var end_mine: WheelView? = null
    private var btnSubmit: View? = null
    private var tvTitle: TextView? = null

    var mSelectListener: SelectListener? = null
    /**
     * Stays true until the first end-minute selection. On that first pass the start minute comes
     * from mStartMine rather than the wheel, and the end wheels are moved to mEndHour and mEndMine
     * once.
     */
    private var isFirst = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)


        start_hour = findViewById(R.id.start_hour)
        start_mine = findViewById(R.id.start_mine)
        end_hour = findViewById(R.id.end_hour)
        end_mine = findViewById(R.id.end_mine)
        tvTitle = findViewById(R.id.tvTitle)

        start_hour?.textSize = 23f
        start_mine?.textSize = 23f
        end_hour?.textSize = 23f
        end_mine?.textSize = 23f
        start_hour?.setLabel("时")
        end_hour?.setLabel("时")
        start_mine?.setLabel("分")
        end_mine?.setLabel("分")
        end_hour?.isCyclic = false
        start_hour?.isCyclic = false
        start_mine?.isCyclic = false
        end_mine?.isCyclic = false
        // Minute lists step by 5 from their lower bound, so an mMinMine of 7 gives 7, 12, 17 and
        // so on. A minute that is not on that grid is not found by setPostionItem.
        start_hour?.adapter = ArrayWheelAdapter((mMinHour..23).toMutableList())
        if (mMinHour == mStartHour) {
            start_mine?.adapter = ArrayWheelAdapter((mMinMine..59 step 5).toMutableList())
        } else {
            start_mine?.adapter = ArrayWheelAdapter((0..59 step 5).toMutableList())
        }
        end_hour?.adapter = ArrayWheelAdapter((0..23).toMutableList())
        end_mine?.adapter = ArrayWheelAdapter((0..59 step 5).toMutableList())

        start_hour?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                // The minute is read before the adapter is swapped, because a new adapter changes
                // what the current index points to.
                val m = if (isFirst) mStartMine else getPostionItem(start_mine)
                if (getPostionItem(start_hour) == mMinHour) {
                    start_mine?.adapter = ArrayWheelAdapter((mMinMine..59 step 5).toMutableList())
                } else {
                    start_mine?.adapter = ArrayWheelAdapter((0..59 step 5).toMutableList())
                }
                setPostionItem(start_mine, m)
            }
        })

        start_mine?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                val h = getPostionItem(start_hour)
                // End hours cannot precede the start hour. Example: start 8:30 plus the default 45
                // minutes gives 9:15, so end hour 9 is selected. Start 23:30 gives 0:15, which is
                // not in the list 23..23, so the wheel falls back to 23 and submit is disabled.
                end_hour?.adapter = ArrayWheelAdapter((h..23).toMutableList())
                val end = Calendar.getInstance()
                end.set(Calendar.HOUR_OF_DAY, h)
                end.set(Calendar.MINUTE, getPostionItem(start_mine))
                // Class length in minutes, read from the MMKV key max_time_class_time; it is 45
                // when unset.
                val time = MMKVUtils.getInt("max_time_class_time", 45)
                end.add(Calendar.MINUTE, time)
                val newH = end.get(Calendar.HOUR_OF_DAY)
                setPostionItem(end_hour, newH)
            }
        })

        end_hour?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                val startMin = getPostionItem(start_mine)
                val interMin = getPostionItem(end_hour)
                // When both ends share an hour, end minutes start at the start minute, so the end
                // cannot fall earlier within that hour.
                if (interMin == getPostionItem(start_hour)) {
                    end_mine?.adapter = ArrayWheelAdapter((startMin..59 step 5).toMutableList())
                } else {
                    end_mine?.adapter = ArrayWheelAdapter((0..59 step 5).toMutableList())
                }

                val end = Calendar.getInstance()
                end.set(Calendar.HOUR_OF_DAY, getPostionItem(start_hour))
                end.set(Calendar.MINUTE, getPostionItem(start_mine))
                val time = MMKVUtils.getInt("max_time_class_time", 45)
                end.add(Calendar.MINUTE, time)
                // Only the minute of start plus length is used here; the end hour was already set
                // by the start-minute listener.
                val newM = end.get(Calendar.MINUTE)
                setPostionItem(end_mine, newM)
            }
        })

        end_mine?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                setTitle()
                // A match here re-enables submit after an earlier fallback in setPostionItem
                // disabled it.
                btnSubmit?.isEnabled = true
                if (isFirst) {
                    isFirst = false
                    // These calls rerun the end-hour and end-minute handling. isFirst is cleared
                    // first, so this block runs only once.
                    setPostionItem(end_hour, mEndHour)
                    setPostionItem(end_mine, mEndMine)
                }
            }
        })

        findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }
        // Assigned before the initial setPostionItem below, so the chain that call starts can
        // enable or disable this button.
        btnSubmit = findViewById<View>(R.id.btnSubmit)
        btnSubmit?.setOnClickListener {
            val startTime = String.format("%02d:%02d", getPostionItem(start_hour), getPostionItem(start_mine))
            val endTime = String.format("%02d:%02d", getPostionItem(end_hour), getPostionItem(end_mine))
            // When comparisonInt returns a positive result for the pair, the dialog stays open and
            // the listener is not called.
            if (DateUtils.comparisonInt(startTime, endTime) > 0){
                return@setOnClickListener
            }
            mSelectListener?.select(
                startTime,
                endTime,
            )
            dismiss()
        }
        findViewById<Button>(R.id.btnCancel)?.apply {
            setTextColor(0xff057dff.toInt())
            setTextSize(23f)
        }
        findViewById<Button>(R.id.btnSubmit)?.apply {
            setTextColor(0xff057dff.toInt())
            setTextSize(23f)
        }
        // Starts the chain from the initial start hour. If mStartHour is below mMinHour, that hour
        // is not in the list, so the wheel falls back to mMinHour and submit is disabled.
        setPostionItem(start_hour, mStartHour)
    }

    private fun setTitle() {
        tvTitle?.let {
            val startTime = String.format(
                "%02d:%02d", getPostionItem(start_hour), getPostionItem(start_mine)
            )
            val endTime = String.format(
                "%02d:%02d", getPostionItem(end_hour), getPostionItem(end_mine)
            )
            // The title shows the length that DateUtils.reduce derives from the two HH:mm strings.
            it.text = "请调整课节时间（本节${DateUtils.reduce(startTime, endTime)}分钟）"
        }
    }

    private fun getPostionItem(wv: WheelView?): Int {
        // Returns the value under the wheel's current index, or 0 when the wheel, adapter or item
        // is missing.
        return (wv?.adapter?.getItem(wv.currentItem) as Int?) ?: 0
    }

    // Selects the item whose value equals postion; otherwise falls back to the first item and disables submit.
    private fun setPostionItem(wv: WheelView?, postion: Int) {
        val num = wv?.adapter?.itemsCount ?: 0
        for (i in 0 until num) {
            if (wv?.adapter?.getItem(i) == postion) {
                wv!!.currentItem = i
                // Notifies the wheel's selection handling, which updates the next wheel in the
                // chain.
                wv.onItemSelected()
                return
            }
        }
        wv?.currentItem = 0
        wv?.onItemSelected()
        btnSubmit?.isEnabled = false
    }

    fun minTime(hour: Int, mine: Int) {
        // Only the upper bound is clamped; negative values pass through unchanged.
        mMinHour = min(hour, 23)
        mMinMine = min(mine, 59)
    }

    fun startTime(hour: Int, mine: Int) {
        mStartHour = min(hour, 23)
        mStartMine = min(mine, 59)
    }

    fun endTime(hour: Int, mine: Int) {
        mEndHour = min(hour, 23)
        mEndMine = min(mine, 59)
    }

    /**
     * Receives zero-padded "HH:mm" strings, and only after the comparison check passes.
     */
    fun interface SelectListener{
        fun select(startTime: String, endTime: String)
    }
}
