/*
 * Shows a form that creates or edits one SubscribeBean and stores it through the Room DAO.
 * onCreate takes the bean from the intent, or builds a default one, and configView copies it into
 * the inputs. The date picker and the colour dialog write endTime and colorBg into the bean as
 * soon as a choice is made. Name, remark and isSub are copied back only when the save action runs.
 * The save action then writes the bean and leaves the screen.
 */
package com.jalbedor.subscribe.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.dialog.ColorSelectDialog
import com.jalbedor.subscribe.R
import com.jalbedor.subscribe.data.SubscribeBean
import com.jalbedor.subscribe.data.SubscribeType
import com.jalbedor.subscribe.data.room.SubDB
import com.jalbedor.subscribe.data.room.dao.put
import com.jalbedor.subscribe.databinding.SubscribeActvityAddBinding
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.toast.XToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Registers itself as both the click listener for the date and colour rows and the colour dialog's
 * callback, so every edit goes through this one instance.
 */
class AddSubscribeActivity : SMActivity(), View.OnClickListener, ColorSelectDialog.SelectColorListener {
    private val binding by ActivityViewBinding(SubscribeActvityAddBinding::class.java, this)
    /**
     * Shared state of the screen: null only until onCreate fills it, after which every handler
     * edits this same object.
     */
    var bean: SubscribeBean? = null

    /**
     * Used both to show the stored endTime and to show a newly picked date, so the text field
     * always reads in year-month-day form.
     */
    private val safeDateFormat: SimpleDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.subTitle.setLeftClickListener { this@AddSubscribeActivity.onBackPressed() }
        binding.subTitle.addAction(object : TitleBar.TextAction("保存 ") {
            override fun performAction(view: View?) {
                // A blank title stops the save, so the bean is never written and the screen stays
                // open.
                if (TextUtils.isEmpty(binding.addInputTitle.text.toString())) {
                    XToast.info(this@AddSubscribeActivity, "标题不能为空").show()
                    return
                }
                // saveData blocks until the write has finished, so the screen closes only after
                // the bean is stored.
                saveData()
                onBackPressed()
            }
        })
        binding.subTitle.onFocusChangeListener = null
        binding.addInputTimeSpace.setOnClickListener(this)
        binding.addInputColor.setOnClickListener(this)
        bean = intent.getSerializableExtra("bean") as SubscribeBean?

        if (bean == null) {
            // Default for a new entry: both times start at the current moment, and the end is
            // pushed one day ahead (1000*60*60*24 = 86,400,000 ms).
            bean = SubscribeBean("", "目标日期", System.currentTimeMillis(), System.currentTimeMillis() + 1000 * 60 * 60 * 24, SubscribeType.CUSTOM, "", true, 0, 0, "", false, false, false, 0)
        }
        configView()
    }

    private fun configView() {
        bean?.let {
            // Clears the fields before appending so that calling this again does not repeat the
            // text, though the remark field is not cleared.
            binding.addInputTime.editableText?.clear()
            binding.addInputTitle.editableText?.clear()
            binding.addInputTitle.append(it.name)
            binding.addInputTime.append(safeDateFormat.format(Date(it.endTime)))
            binding.addInputRemark.append(it.remark)
            binding.addInputSub.isChecked = it.isSub
            binding.addInputColorValue.setCardBackgroundColor(it.colorBg)
        }
    }

    private fun saveData() {
        bean?.let {
            it.name = binding.addInputTitle.text.toString()
            it.remark = binding.addInputRemark.text.toString()
            it.isSub = binding.addInputSub.isChecked
            // Waits on the IO dispatcher so that TagUtils and the caller's onBackPressed run after
            // put returns.
            runBlocking(Dispatchers.IO) {
                SubDB.db.get().subDao().put(it)
            }
            TagUtils.tryUp("content_CD:$it")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.add_input_time_space -> {
                KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
                // The picker allows dates from tomorrow up to ten years ahead and opens on
                // tomorrow, whatever endTime the bean already holds.
                val startDate = Calendar.getInstance()
                startDate.add(Calendar.DAY_OF_YEAR, 1)
                val endDate = Calendar.getInstance()
                endDate.add(Calendar.YEAR, 10)

                TimePickerBuilder(this, { date, _ ->
                    bean?.endTime = date.time
                    binding.addInputTime.editableText?.clear()
                    binding.addInputTime.append(safeDateFormat.format(date))
                })
                        .setTitleText("倒计时时间")
                        .setTitleColor(0xFF000000.toInt())
                        .setCancelColor(0xFF057DFF.toInt())
                        .setRangDate(startDate, endDate)
                        .setSubmitColor(0xFF057DFF.toInt())
                        .setTitleSize(23)
                        .setContentTextSize(23)
                        .setDate(startDate).build().show()
            }
            R.id.add_input_color -> {
                changeColor()
            }
        }
    }

    private fun changeColor() {
        val colorSelectDialog = ColorSelectDialog(this)
        // Setting the listener to this routes the dialog's choice to select below.
        colorSelectDialog.mSelectColorListener = this
        colorSelectDialog.show()
    }

    override fun select(color: Int) {
        // Like the date, the colour goes into the bean right away and is only stored when the save
        // action runs.
        bean?.colorBg = color
        binding.addInputColorValue.setCardBackgroundColor(color)
    }
}
