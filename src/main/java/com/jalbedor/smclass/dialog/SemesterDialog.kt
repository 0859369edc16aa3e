/*
 * Builds a one-column picker of school terms, with two entries per year from seven years before
 * the current year to seven years after it. The chosen OptaionBean is passed to a
 * SemesterListener. The init block fills mBeans, works out which index to preselect, and builds
 * the OptionsPickerView. show displays the picker, and onOptionsSelect maps the chosen index back
 * into mBeans.
 */
package com.jalbedor.smclass.dialog

import android.view.View
import com.afollestad.date.month
import com.afollestad.date.year
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.module.base.utils.TagUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import java.util.Calendar

class SemesterDialog(listener: SemesterListener) : OnOptionsSelectListener {
    private var mListener: SemesterListener? = null
    private val mBeans = arrayListOf<OptaionBean>()
    private val option: OptionsPickerView<OptaionBean>

    init {
        val care = Calendar.getInstance()
        // Despite its name, this counts years, running from the current year - 7 to the current
        // year + 7 inclusive, which gives 30 entries.
        var month = care.year - 7
        val endDate = month + 14
        var currentTime: Int? = null
        while (month <= endDate) {
            if (care.year == month) {
                // When the loop reaches the current year, the list already holds 14 entries, so
                // the choice is 15 (that year's spring entry) or 14 (its autumn entry).
                currentTime =
                    if (care.month <= 8) mBeans.size + 1 else mBeans.size
            }
            mBeans.add(OptaionBean("${month}年秋季学期(上学期)", month, "09月01日"))
            // Both entries share the same year value, and the increment only happens after the
            // second add.
            mBeans.add(OptaionBean("${month}年春季学期(下学期)", month++, "02月15日"))
        }

        val op =
            PickerOptions(1).apply {
                context = ActivityUtils.getTopActivity()
                optionsSelectListener = this@SemesterDialog
                textSizeTitle = 23
                textSizeSubmitCancel = 23
                textSizeContent = 23
            }

        option = OptionsPickerView<OptaionBean>(op).apply {
            setTitleText("选择学年学期")
            setPicker(this@SemesterDialog.mBeans)
            // 14 is the current year's autumn entry.
            setSelectOptions(currentTime ?: 14)
        }
        mListener = listener
    }


    override fun onOptionsSelect(v: View?, options1: Int, option2: Int, options3: Int): Boolean {
        // options1 indexes straight into mBeans, the list handed to setPicker.
        mListener?.select(mBeans[options1])
        TagUtils.tryUp("btn_term_addterm_success")
        return false
    }

    fun show() {
        option.show()
    }

    data class OptaionBean(
        val show: String,
        val size: Int,
        val startDay: String
    ) {
        /**
         * Returns only the label, so the label is what appears wherever the bean is rendered as
         * text.
         */
        override fun toString(): String {
            return show
        }
    }

    interface SemesterListener {
        fun select(bean: OptaionBean)
    }
}
