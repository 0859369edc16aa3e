/*
 * Lays out timetable cells (ClassBeanView children) in a grid made of a left time column and one
 * column per shown weekday, with rows taken from the sorted `times` list. Entries with ind above
 * -30 are lesson rows of classHeight, and the others are header rows of classHeaderHeight.
 * onMeasure sizes the grid from those rows, onLayout places each child by decoding its first
 * bean's node, and dispatchDraw paints the time column and headers beneath the children. A press
 * is turned by getTouchShow into a highlighted cell and a touchNode, which a short release or a
 * long press then acts on.
 */
package com.jalbedor.smclass.view

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.common.collect.Ordering
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.utils.VibrationUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.MoreFunPop
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.ui.main.SmClass5Fragment
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity
import com.jalbedor.smclass.utils.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

class ClassSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    var times: List<SemesterTimeBean>? = null
        set(value) {
            // Guava's sortedCopy returns a new list ordered by startTime through
            // DateUtils.comparisonInt, so measure, layout, draw and touch all walk rows in
            // start-time order, not in the order supplied.
            field = Ordering.from<SemesterTimeBean?> { o1, o2 ->
                DateUtils.comparisonInt(
                    o1?.startTime, o2?.startTime
                )
            }.sortedCopy(value)
        }
    var week: Int? = null
        set(value) {
            field = value
        }
    private val layoutInflater = LayoutInflater.from(context)
    private val timeLayoutId by lazy { R.layout.class_header_time }
    private val classHeaderLayoutId by lazy { R.layout.class_item_5_class_header }

    /**
     * Copied from SmClass5Fragment.itemHeight and re-read on every refreshSize call.
     */
    private var classHeight = SmClass5Fragment.itemHeight//每节课程的高度
    private val timeWidth = 45f
    /**
     * Set in onMeasure as (spec width minus time column px) / weeks.size.
     */
    private var classWidth = 0f//课程周的宽度

    /**
     * Weekday numbers in display order, one per column; rebuilt by refreshSize.
     */
    private var weeks = mutableListOf(1, 2, 3, 4, 5, 6, 7)

    private val mPaint = Paint()
    private val mPaint2 = Paint()

    init {
        mPaint.color = 0xff557dea.toInt()
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = AutoSizeUtils.dp2px(context, 1f).toFloat()
        mPaint2.color = 0x88ffffff.toInt()
        // Runs refreshSize at construction so columns reflect the stored weekend and start-day
        // settings before the first measure.
        refreshSize()
    }

    fun refreshSize() {
        // Days 1 to 5 are always shown; 6 and 7 are appended when their flags are true, which is
        // the default.
        var weeks = mutableListOf(1, 2, 3, 4, 5)
        if (MMKVUtils.getBoolean("main_is_show_weekend_6", true)) weeks.add(6)
        if (MMKVUtils.getBoolean("main_is_show_weekend_7", true)) weeks.add(7)
        this.weeks = weeks
        val startWeek = MMKVUtils.getInt("setting_start_week", 1)

        if (this.weeks.size > 1) {
            // Days before startWeek get +10 so they sort after it; with startWeek 3 and days 1..7
            // the keys are 11,12,3,4,5,6,7, giving [3,4,5,6,7,1,2].
            this.weeks = this.weeks.sortedBy { if (startWeek > it) it + 10 else it }.toMutableList()
        }

        classHeight = SmClass5Fragment.itemHeight
        // Forces a new measure so the changed column count and row height take effect.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        times?.run {
            // n counts lesson rows; e.g. 10 rows with 2 headers and classHeight 60 gives 8*60 +
            // 2*50 = 580 px, forced EXACTLY; when times is null the parent's spec is kept.
            val n = count { it.ind > -30 }
            heightMeasureSpec =
                MeasureSpec.makeMeasureSpec(
                    (n * classHeight + (size - n) * classHeaderHeight).toInt(),
                    MeasureSpec.EXACTLY
                )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = AutoSizeUtils.dp2px(context, timeWidth)
        classWidth = (MeasureSpec.getSize(widthMeasureSpec) - childWidth).toFloat() / weeks.size
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ClassBeanView) {
                // Each cell is one column wide and spans as many lesson heights as its classBean
                // list has entries.
                child.measure(
                    MeasureSpec.makeMeasureSpec(classWidth.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        classHeight.toInt() * (child.classBean?.size ?: 1),
                        MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ClassBeanView) {
                onChildLayout(child, changed, l, t, r, b)
            }
        }
    }

    private fun onChildLayout(
        child: ClassBeanView, changed: Boolean, l: Int, t: Int, r: Int, b: Int
    ) {
        if (!child.classBean.isNullOrEmpty()) {
            // node / 10 picks the row whose ind matches and abs(node % 10) picks the weekday; node
            // 23 means row 2, day 3, and node -23 means row -2, day 3, because Kotlin division
            // truncates toward zero.
            val bean = child.classBean!![0]
            val count = child.classBean?.size ?: return
            weeks.forEachIndexed { index, i ->
                if (abs(bean.node % 10) == i) {
                    // Accumulates the heights of the rows above the matching one.
                    var top = 0f
                    times?.forEach {
                        if (it.ind == bean.node / 10) {
                            val childWidth = AutoSizeUtils.dp2px(context, timeWidth)
                            // Integer division from measuredWidth, so this width can be a pixel
                            // below the float classWidth used for measuring.
                            val childWidthExact = (measuredWidth - childWidth) / weeks.size
                            val left = childWidth + childWidthExact * index
                            val top = top.toInt()
                            val right = childWidthExact + left
                            val bottom = (top + count * classHeight).toInt()
                            child.layout(left, top, right, bottom)
                            // A non-local return out of the inline forEach ends layout of this
                            // child at the first matching row; a child whose day or row is absent
                            // is not laid out.
                            return
                        }
                        top += if (it.ind > -30) classHeight else classHeaderHeight
                    }
                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // drawTime translates the canvas once per row, so save/restore puts the origin back before
        // the children are drawn.
        canvas?.save()
        drawTime(canvas)
        canvas?.restore()
        super.dispatchDraw(canvas)
        // Besides the rectangle, this recomputes touchNode from the current press point.
        val touchShow = getTouchShow()
        touchShow?.let {
            canvas?.drawRoundRect(it, 10f, 10f, mPaint)
        }
    }

    companion object{
        /**
         * Shared by every instance and used as raw pixels in measure, layout, draw and touch.
         */
        var classHeaderHeight = 50f
    }
    //画侧栏时间
    private fun drawTime(canvas: Canvas?) {
        //显示时间开关
        val isShowTime = MMKVUtils.getBoolean("setting_is_show_time", true)
        val visible = if (isShowTime) View.VISIBLE else View.GONE

        // Both views are inflated on each draw pass, and each is rebound and redrawn for every row
        // before the canvas moves down.
        val classOverHeader = layoutInflater.inflate(classHeaderLayoutId, null)

        val timeView = layoutInflater.inflate(timeLayoutId, null)
        times?.forEach { bean ->
            timeView.findViewById<TextView>(R.id.item_index_0).text = bean.show
            timeView.findViewById<TextView>(R.id.item_start_time_0).text = bean.startTime
            timeView.findViewById<TextView>(R.id.item_end_time_0).text = bean.endTime
            timeView.findViewById<TextView>(R.id.item_start_time_0).visibility = visible
            timeView.findViewById<TextView>(R.id.item_end_time_0).visibility = visible
            if (visible == View.VISIBLE) {
                timeView.findViewById<TextView>(R.id.item_index_0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            } else {
                timeView.findViewById<TextView>(R.id.item_index_0).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            }
            // UNSPECIFIED specs, after which layout forces the time-column width and classHeight.
            timeView.measure(0, 0)
            timeView.layout(
                0,
                0,
                AutoSizeUtils.dp2px(timeView.context, timeWidth),
                classHeight.toInt()
            )
            // A lesson row draws only the time cell, while a header row spans the full measured
            // width.
            if (bean.ind > -30) {
                timeView.draw(canvas)
                canvas?.translate(0f, classHeight.toInt().toFloat())
            } else {
                classOverHeader.findViewById<TextView>(R.id.class_header_show).text = bean.show
                classOverHeader.measure(
                    MeasureSpec.makeMeasureSpec(
                        measuredWidth,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(classHeaderHeight.toInt(), MeasureSpec.EXACTLY)
                )
                classOverHeader.layout(0, 0, measuredWidth, classHeaderHeight.toInt())
                classOverHeader.draw(canvas)
                canvas?.translate(0f, classHeaderHeight.toInt().toFloat())
            }
        }
        // After the loop the canvas origin sits below the last row, so this 20 px strip is drawn
        // there.
        val width = AutoSizeUtils.dp2px(context, timeWidth).toFloat()
        canvas?.drawRect(
            0f,
            0f,
            width,
            20f,
            mPaint2
        )
    }

    //将要插入课程的节次
    private var touchNode: Int? = null

    private fun getTouchShow(): RectF? {

        spaceSize?.let {
            val timeWidth = AutoSizeUtils.dp2px(context, timeWidth).toFloat()
            // Column index from x; x slightly left of the time column truncates to 0, which is why
            // the next-but-one check is needed.
            val week = ((it.first - timeWidth) / classWidth).toInt()
            if (weeks.getOrNull(week) == null) return null
            if (it.first < timeWidth) return null
            val left = timeWidth + week * classWidth
            var top = 0f
            times?.let { list ->
                for (bean in list) {
                    // t is the bottom of this row, and the first row whose bottom passes y is the
                    // touched one; header rows yield null, and below all rows touchNode is left as
                    // it was and the rect lies under the grid.
                    val t = top + if (bean.ind > -30) classHeight else classHeaderHeight
                    if (t > it.second) {
                        if (bean.ind <= -30) return null
                        touchNode = if (bean.ind < 0) (bean.ind * 10) - weeks[week] else
                            bean.ind * 10 + weeks[week]
                        break
                    }
                    top = t
                }
            }
            return RectF(left, top, left + classWidth, top + classHeight)
        }
        return null
    }

    /**
     * Press point in view coordinates, or null when no press is active.
     */
    private var spaceSize: Pair<Float, Float>? = null

    //添加课程点击超时 如果没有500ms判断为点击，长按超过该毫秒视为长按时间
    @Suppress("PrivatePropertyName")
    private val touchLongTime = 500L//长按时间间隔 ms

    //按下的时间
    private var downTime = 0L
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With the lock flag set, every touch is ignored.
        if (MMKVUtils.getBoolean("class_title_lock", false)) return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                spaceSize = Pair(event.x, event.y)
                getTouchShow()
                invalidate()
                downTime = System.currentTimeMillis()
                VibrationUtils.start(touchLongTime)
                // Returning true on DOWN keeps the later UP and CANCEL events coming to this view.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Over 500 ms counts as a long press; spaceSize and touchNode stay set so the
                // highlight remains until the popup's dismiss listener clears them.
                if (System.currentTimeMillis() - downTime > touchLongTime) {
                    viewLongTouch()
                } else {
                    viewClick()
                    spaceSize = null
                    touchNode = null
                    invalidate()
                    VibrationUtils.clean()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                spaceSize = null
                touchNode = null
                invalidate()
                VibrationUtils.clean()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun viewLongTouch() {
        if (getTouchShow() == null) return
        touchNode?.let {
            val view = View(context)
            // A 1×1 view at the touch point, shifted left by half a column, serves as the popup's
            // drop-down anchor.
            view.layoutParams = LayoutParams(1, 1)
            view.translationX = (spaceSize?.first ?: 0f) - classWidth.div(2)
            view.translationY = (spaceSize?.second ?: 0f)
            addView(view)
            val pop = MoreFunPop(context)
            pop.setNode(it)
            pop.setOnDismissListener {
                spaceSize = null
                touchNode = null
                invalidate()
            }
            pop.showAsDropDown(view)
        }
    }

    private fun viewClick() {
        // A local copy allows the smart cast to Int.
        val touchNode = touchNode
        if (touchNode != null) {
            val intent = Intent(context, AddClass2Activity::class.java)
            intent.putExtra("node", touchNode)
            context.startActivity(intent)
        } else if (spaceSize?.let { it.first < AutoSizeUtils.dp2px(context, timeWidth) } == true) {
            val intent = Intent(context, MaxTimeActivity::class.java)
            // Blocks until the DAO query on the IO dispatcher finishes, so the extra is set before
            // the start; a null result starts the activity without "bean".
            runBlocking(Dispatchers.IO){
                ClassDB.db.semesterDao().get()?.run {
                    intent.putExtra("bean", this)
                }
            }
            context.startActivity(intent)
        }
    }
}
