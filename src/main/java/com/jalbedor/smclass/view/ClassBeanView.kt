/*
 * Shows one timetable cell: the first course of a list, with its name, room and tag on a card in
 * the course color. Touches become either a short tap, which opens a course detail dialog, or a
 * press held over 500 ms, which opens a more-functions popup. Every attached instance is tracked
 * in one shared list. A tap finds the period's start time by climbing to the topmost view and
 * reading tags on the children of class_week_space. It then loads the semester from the database
 * before showing the dialog.
 */
package com.jalbedor.smclass.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.module.three.utils.VibrationUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.ClassBeanDialog
import com.jalbedor.smclass.dialog.MoreFunPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

/**
 * A null context fails here with a NullPointerException, because the superclass needs a non-null
 * one.
 */
class ClassBeanView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context!!, attrs, defStyleAttr) {

    companion object {
        /**
         * Holds every instance currently attached to a window. Each one is added on attach and
         * removed on detach, and both steps lock on the list itself.
         */
        val cacheView = mutableListOf<ClassBeanView>()
    }

    // 布局获取
    var layoutInflater: LayoutInflater = LayoutInflater.from(this.context)

    //布局ID
    var classLayoutId: Int = R.layout.class_item_5_class

    init {
        // This runs after layoutInflater and classLayoutId are set, because properties initialise
        // in declaration order. Changing classLayoutId later does not re-inflate the view. With a
        // null parent, the root's own layout params are dropped and FrameLayout's defaults apply.
        addView(layoutInflater.inflate(classLayoutId, null))
    }

    //课程List，只显示第一个
    var classBean: MutableList<ClassBean>? = null
        set(value) {
            // Each assignment clears class_item_space and rebuilds it. A null or empty list leaves
            // the space empty and shows Colors.defColor.
            field = value
            (findViewById<ViewGroup>(R.id.class_item_space)).removeAllViews()
            val data = value?.firstOrNull()
            val color = data?.bgColor ?: Colors.defColor
            val textColor = Colors.getTextColor(color)
            // The name size comes from class_font_size in pixels, with a default of 40. Room and
            // tag are 4 dp smaller, for example 40 - 8 = 32 px at density 2.
            val mainText = MMKVUtils.getInt("class_font_size", 40).toFloat()
            val subText = AutoSizeUtils.dp2px(context, 4f)
            // Each text line is added only when it is non-empty, and it is sized MATCH_PARENT (-1)
            // and centred.
            if (!TextUtils.isEmpty(data?.name)) {
                findViewById<ViewGroup>(R.id.class_item_space).addView(TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    text = data?.name
                    gravity = Gravity.CENTER
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText)
                })
            }
            if (!TextUtils.isEmpty(data?.room)) {
                findViewById<ViewGroup>(R.id.class_item_space).addView(TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    text = data?.room
                    gravity = Gravity.CENTER
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText - subText)
                })
            }
            if (!TextUtils.isEmpty(data?.tag)) {
                findViewById<ViewGroup>(R.id.class_item_space).addView(TextView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -1)
                    text = data?.tag
                    gravity = Gravity.CENTER
                    setTextColor(textColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, mainText - subText)
                })
            }
            findViewById<View>(R.id.class_item_now_tag).setVisibility(if (isNow) View.VISIBLE else View.GONE)
            val drawable = findViewById<CardView>(R.id.class_item_card)
            drawable.setCardBackgroundColor(color)

        }

    // 数据的星期
    var week: Int = 0


    // -------------- 课程框数值变量 --------------
    // 点击时间
    private var downTime: Long = 0L

    // 长按时间
    private val touchLongTime = 500L;

    // 现在
    private var isNow: Boolean = false
        set(value) {
            field = value
            findViewById<View>(R.id.class_item_now_tag).setVisibility(if (field) View.VISIBLE else View.GONE)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        synchronized(cacheView) {
            cacheView.add(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        synchronized(cacheView) {
            cacheView.remove(this)
        }
    }

    /**
     * 事件监听
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                //长按改变状态
                findViewById<View>(R.id.class_long_select).visibility = View.VISIBLE
                //记录点击时间
                downTime = System.currentTimeMillis()
                // Vibrates for the length of the long-press threshold. A short tap or a cancel
                // stops the vibration, but the long-press path does not.
                VibrationUtils.start(touchLongTime)
                return true
            }

            MotionEvent.ACTION_UP -> {
                //判断是否开启点击详细
                if (System.currentTimeMillis() - downTime > touchLongTime) {
                    viewLongTouch()
                } else {
                    findViewById<View>(R.id.class_long_select).visibility = View.GONE
                    viewClick()
                    VibrationUtils.clean()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                //长按改变状态
                findViewById<View>(R.id.class_long_select).visibility = View.GONE
                VibrationUtils.clean()
            }
        }
        // Only up, cancel and other actions reach the base handler. Down has already returned
        // true, so the view keeps receiving the rest of the gesture.
        return super.onTouchEvent(event)
    }

    /**
     * 长按
     */
    private fun viewLongTouch() {
        // With class_title_lock set, a long press only clears the highlight. Otherwise the popup's
        // dismiss listener clears it.
        if (MMKVUtils.getBoolean("class_title_lock", false)) {
            findViewById<View>(R.id.class_long_select).visibility = View.GONE
            return
        }
        MoreFunPop(context).apply {
            setBean(classBean)
            setOnDismissListener {
                this@ClassBeanView.findViewById<View>(R.id.class_long_select).visibility = View.GONE
            }
        }.showAsDropDown(this)
    }

    /**
     * 获取根视图
     */
    private fun getDocView(view: View): View {
        // Climbs through parents until one is missing or is not a View, and returns the topmost
        // View of the hierarchy.
        return if (view.parent == null || view.parent !is View) {
            view
        } else {
            getDocView(view.parent as View)
        }
    }

    /**
     * 点击
     */
    private fun viewClick() {
        findViewById<View>(R.id.class_long_select).visibility = View.GONE
        //获取课表数据
        val spaceView = getDocView(this).findViewById<LinearLayout>(R.id.class_week_space)
        val data = classBean?.firstOrNull()
        var classTime: Long = System.currentTimeMillis()
        spaceView?.run {
            (0..<childCount).forEach {
                val tag = getChildAt(it).tag
                // Matches the second value of each child's Pair tag against the absolute value of
                // the course node modulo 10. For example, node 23 gives 3, and a missing node
                // gives 0. The first value of the last match becomes classTime.
                if (tag is Pair<*, *> && (tag.second as Number).toInt() == abs((data?.node ?: 0) % 10)) {
                    classTime = (tag.first as Number).toLong()
                }
            }
        }
        ClassBeanDialog(
            context,
            runBlocking(Dispatchers.IO) {
                ClassDB.db.semesterDao().get()
            },
            classBean,
            !MMKVUtils.getBoolean("class_title_lock", false),
            week,
            classTime
        ).show()
    }
}
