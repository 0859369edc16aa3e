/*
 * Configures a newly placed home-screen widget by linking it to a semester and a current week,
 * then reports the result back to the widget host. onCreate stores a cancelled result first, reads
 * the widget id, and starts two background loads: the current week and the semester list. Once the
 * semesters arrive, createDefaultClass tries to finish straight away using the saved current
 * semester. Otherwise the user taps the button to go from selectSemester to selectWeek, which
 * saves the choice, draws the widget through createWeight and returns RESULT_OK with the id.
 */
package com.jalbedor.smclass.ui.desktop

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.databinding.ClassActivityWidgetCreateBinding
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.toast.XToast

class ClassWidgetConfigureActivity : SMActivity() {
    private val binding: ClassActivityWidgetCreateBinding by ActivityViewBinding(ClassActivityWidgetCreateBinding::class.java, this)
    fun getName(): String {
        return "widget"
    }

    /**
     * Stays invalid unless the launching intent carries a widget id, and in that case the activity
     * finishes.
     */
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.putExtra("open_ad", false)
        StatusBarUtils.fullScreen(this)
        // Set before any choice is made, so leaving by back or finishing early reports a cancel to
        // the widget host; only the two success paths replace it with RESULT_OK.
        setResult(RESULT_CANCELED)
        binding.createDesktop.setOnClickListener(View.OnClickListener {
            // semesterBeans is null until the database query returns, so a tap made before loading
            // finishes, or made with an empty table, shows the warning rather than the picker.
            var data = semesterBeans
            if (data != null) {
                if (data.size > 0) {
                    selectSemester()
                    return@OnClickListener
                }
            }
            XToast.warning(this, "无课表时不能创建桌面").show()
        })
        SplashActivityLifecycleCallBack.pauseLoop()
        ThreadUtils.backToMain({
            // A null week is stored as -1 under "widget_week".
            ClassBeanUtils.obNowWeek()
        }, { week ->
            MMKVUtils.put("widget_week", week ?: -1)
        })


        ThreadUtils.backToMain({
            ClassDB.db.semesterDao().select()
        }, { data ->
            semesterBeans = data
            binding.createDesktop.visibility = View.VISIBLE
            // Returns false when no current semester matches. The activity then stays open so the
            // user can pick a semester with the button.
            createDefaultClass()
        })

        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
    }


    /**
     * Filled once by the semester query in onCreate, and read by both the button and
     * createDefaultClass.
     */
    private var semesterBeans: List<SemesterBean>? = null

    /**
     * 创建默认课表
     */
    private fun createDefaultClass(): Boolean {
        // -1 means no semester was ever saved. With a saved id of 3 and a loaded semester whose id
        // is 3, the widget is drawn and confirmed without showing any picker.
        var id = MMKVUtils.getInt("currentSemester", -1);
        if (id == -1) {
            return false
        } else {
            var semeterBean = semesterBeans?.firstOrNull { it.id == id }
            if (semeterBean != null) {
                createWeight()
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(RESULT_OK, resultValue)
                TagUtils.tryUp("btn_widget_class")
                finish()
                return true;
            }
        }

        return false;
    }


    /**
     * 选择学期
     */
    private fun selectSemester() {
        TagUtils.tryUp("btn_widget", "课程");
        // Copies the semesters into a list, so the picker index pos maps directly to the chosen
        // SemesterBean.
        var list = ArrayList<SemesterBean>()
        semesterBeans?.forEach {
            list.add(it);
        }
        var pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = this//上下文
        pickerOptions.optionsSelectListener = object : OnOptionsSelectListener {
            override fun onOptionsSelect(v: View?, pos: Int, options2: Int, options3: Int): Boolean {
                TagUtils.tryUp("btn_widget:选择学期:data=${list.get(pos)}");
                selectWeek(list.get(pos))
                return false;
            }
        }
        pickerOptions.textSizeTitle = 23
        pickerOptions.textSizeSubmitCancel = 23
        pickerOptions.textSizeContent = 23
        val picker = OptionsPickerView<SemesterBean>(pickerOptions)
        picker.setTitleText("选择学期")
        picker.setPicker(list)
        picker.show()
    }

    /**
     * 选择周数
     */
    private fun selectWeek(semesterBean: SemesterBean) {
        var list = ArrayList<Int>()
        // Offers weeks 1 to maxWeek; with maxWeek 20, pos 4 selects week 5. A maxWeek below 1
        // leaves the list empty.
        for (i in 1..semesterBean.maxWeek) {
            list.add(i);
        }
        var pickerOptions = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS);
        pickerOptions.context = this//上下文
        pickerOptions.optionsSelectListener = object : OnOptionsSelectListener {
            override fun onOptionsSelect(v: View?, pos: Int, options2: Int, options3: Int): Boolean {
                TagUtils.tryUp("btn_widget:选择周:data=${list.get(pos)}");
                // Makes the picked semester the current one and clears
                // ClassBeanUtils.cacheSemester, so a cached semester from before the change is not
                // reused.
                MMKVUtils.put("currentSemester", semesterBean.id)
                ClassBeanUtils.cacheSemester = null
                // The week is saved per widget, for example "widget_week_42" for id 42, so each
                // placed widget keeps its own week.
                ClassConstant.widgetSp.put("widget_week_$appWidgetId", list.get(pos))
                // The widget is drawn before finish, so it has content when the host shows it.
                createWeight()
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(RESULT_OK, resultValue)
                finish()
                return false;
            }
        }
        pickerOptions.textSizeTitle = 23
        pickerOptions.textSizeSubmitCancel = 23
        pickerOptions.textSizeContent = 23
        val picker = OptionsPickerView<Int>(pickerOptions)
        picker.setTitleText("选择当前周")
        picker.setPicker(list)
        picker.show()
    }

    private fun createWeight() {
        // Passes this activity's context, the manager and appWidgetId to updateAppWidget, so it
        // depends on appWidgetId already being read from the intent.
        val appWidgetManager = AppWidgetManager.getInstance(this)
        updateAppWidget(this, appWidgetManager, appWidgetId)
    }
}
