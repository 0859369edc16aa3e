/*
 * Lays out course cells on a grid whose cell size comes from Class3ItemAdapter.itemWidth and
 * itemHeight, and lets cells be long-pressed for a delete, copy or move popup. Each child
 * implementing Location carries a Rect read as column, row, column span and row span, and onLayout
 * turns it into pixels. During a drag, sendShadow stores the pixel offset and the view so that
 * dispatchDraw paints a one-cell preview at the snapped cell. changeSize later writes that snapped
 * cell into the child's Rect and lays the child out again. Both paths use predictLocation, which
 * rounds the stored offset to the nearest cell.
 */
package com.jalbedor.smclass.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class3ItemAdapter

/**
 * 可长按拖动课程格子的布局
 */
class TouchMoveLayout: FrameLayout, View.OnLongClickListener{
    /**
     * Contract for grid children: size.left is the column, size.top the row, size.right the column
     * span and size.bottom the row span, and moveOpen receives "del", "copy" or "move" from the
     * popup.
     */
    interface Location {
        val size: Rect
        fun moveOpen(cmd: String)
        fun moveClose()
        fun bindNestedScrollView(classNested: SmNestedScrollView?)
        fun canLongTouch() : Boolean
    }
    //行
    var mRowSize = 3
    //列
    var mColumnSize = 3
    //移动组件的缓存区域的左边顶部
    var mCacheLeft = 0
    var mCacheTop = 0
    //当前移动组件的缓存视图
    var mCacheView: View? = null


    /**
     * Row-major occupancy table: each slot holds "" or the long-pressable child covering that
     * cell.
     */
    lateinit var mGraphView: Array<Array<Any>>

    constructor(context: Context) : this(context, null){}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TouchMoveLayout, defStyleAttr, 0)
        mRowSize = a.getInteger(R.styleable.TouchMoveLayout_tm_row, mRowSize)
        mColumnSize = a.getInteger(R.styleable.TouchMoveLayout_tm_column, mColumnSize)
        mGraphView = Array(mRowSize) { Array<Any>(mColumnSize) { "" } }
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutComposing(right - left, bottom - top)
    }

    private fun layoutComposing(w: Int, h: Int) {
        val total = childCount

        for (index in 0 until total) {
            var child = getChildAt(index)
            childLayout(child)
        }
    }

    /**
     * 子元素定位
     */
    private fun childLayout(child: View?) {
        // Children that are not Location are never positioned, since super.onLayout is not called.
        if(child == null ||child !is Location) return

        val child = child as Location
        val width = Class3ItemAdapter.itemWidth
        val height = Class3ItemAdapter.itemHeight
        val size = child.size

        // Pixel right and bottom edges are start plus span, so Rect(1, 2, 1, 2) with 100x50 cells
        // lays out at (100, 100, 200, 200).
        val b = (size.top + size.bottom) * height
        val r = (size.left + size.right) * width

        // Only TouchClassView and NoonBreakView are placed, and a NoonBreakView gets a third of a
        // cell's height whatever its row span.
        when (child) {
            is TouchClassView -> child.layout(width * size.left, height * size.top, r, b)     // 子组件占位
            is NoonBreakView -> child.layout(width * size.left, height * size.top, r, height * size.top + height / 3)     // 子组件占位
        }
    }

    fun addView(child: Location, mListPager: ViewPager2?) {
        child as View
        super.addView(child)
        // Searches upward from the pager, not from this layout, for the enclosing
        // SmNestedScrollView.
        val nestScrollView = getNestScrollView(mListPager)
        // Children that cannot be long-pressed get no listener and are not recorded in mGraphView.
        if(child.canLongTouch()) {
            child.setOnLongClickListener(this)
            child.bindNestedScrollView(nestScrollView)
            val size = child.size
            for (h in 0 until size.bottom) {
                for (w in 0 until size.right) {
                    // Cells outside the grid are skipped through getOrNull instead of throwing.
                    mGraphView.getOrNull(size.top + h)?.getOrNull(size.left + w)?.let {
                        mGraphView[size.top + h][size.left + w] = child
                    }
                }
            }
        }
    }

    /**
     * Walks the parent chain recursively and returns null when it ends without an
     * SmNestedScrollView.
     */
    private fun getNestScrollView(parent: ViewParent?): SmNestedScrollView? {
        parent?.run {
            if (this is SmNestedScrollView)
                return this
            return getNestScrollView(this.parent)
        }
        return null
    }

    override fun onLongClick(v: View?): Boolean {
        // While the shared-preference flag class_title_lock is set, the press is consumed and no
        // menu is shown.
        if(SPStaticUtils.getBoolean("class_title_lock", false)) return true
        v?.let {
            // The cast relies on addView registering this listener only on Location children.
            val me = v as Location
            val popupWindow = PopupWindow(
                context
            )
            // A fresh content view is inflated on each press, so the margins set below do not
            // carry over to the next popup.
            val contentView = View.inflate(context, R.layout.class_touch_pop, null)
            popupWindow.contentView = contentView
            popupWindow.setBackgroundDrawable(null)
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true

            val delView = contentView.findViewById<View>(R.id.pop_del)
            val copyView = contentView.findViewById<View>(R.id.pop_copy)
            val moveView = contentView.findViewById<View>(R.id.pop_move)

            delView.setOnClickListener {
                me.moveOpen("del")
                popupWindow.dismiss()
            }
            copyView.setOnClickListener {
                me.moveOpen("copy")
                popupWindow.dismiss()
            }
            moveView.setOnClickListener {
                me.moveOpen("move")
                popupWindow.dismiss()
            }

            val parent = it.parent as View
            val lp = delView.layoutParams as ViewGroup.MarginLayoutParams
            val clp = copyView.layoutParams as ViewGroup.MarginLayoutParams
            val mlp = moveView.layoutParams as ViewGroup.MarginLayoutParams
            // Cells whose x lies past the middle of the parent get the popup shifted left by the
            // view's width plus the popup's width; the others are shifted left only by the move
            // button's margin.
            if (parent.width / 2 < it.x) {
                lp.leftMargin = SizeUtils.dp2px(30f)
                clp.leftMargin = SizeUtils.dp2px(30f)
                // measure(0, 0) means UNSPECIFIED, which gives the popup's natural size for the
                // offsets below.
                contentView.measure(0, 0)
                PopupWindowCompat.showAsDropDown(
                    popupWindow,
                    it,
                    -it.width - contentView.measuredWidth + lp.leftMargin,
                    -(it.height + contentView.measuredHeight) / 2,
                    Gravity.RIGHT
                )
            } else {
                mlp.leftMargin = SizeUtils.dp2px(30f)
                contentView.measure(0, 0)
                PopupWindowCompat.showAsDropDown(
                    popupWindow,
                    it,
                    -mlp.leftMargin,
                    -(it.height + contentView.measuredHeight) / 2,
                    Gravity.RIGHT
                )
            }
            // Reassigning the mutated params requests a layout, so the new margins are applied to
            // the popup.
            moveView.layoutParams = mlp
            delView.layoutParams = lp
            copyView.layoutParams = clp
            return true
        }
        return false
    }

    //获取移动子项后的阴影
    fun sendShadow(left: Int, top: Int, touchMoveView: View?) {
        // Records the drag offset and the dragged view; invalidate makes dispatchDraw repaint the
        // preview.
        mCacheLeft = left
        mCacheTop = top
        mCacheView = touchMoveView
        invalidate()
    }

    fun changeSize(left: Int, top: Int, touchMoveView: View?) {
        mCacheLeft = left
        mCacheTop = top
        // Clearing the cached view stops dispatchDraw from painting the preview on its next pass.
        mCacheView = null

        predictLocation { location, cellX, cellY ->
            if(touchMoveView !is Location) return@predictLocation
            // 基于拖动项移动位置
            val size = touchMoveView.size
            // Only the origin moves and the spans in right and bottom are kept; code 1 rounds both
            // axes up, 2 only x, 3 only y, 4 neither.
            when(location) {
                1 -> size.set(cellX, cellY, size.right, size.bottom)
                2 -> size.set(cellX, cellY - 1, size.right, size.bottom)
                3 -> size.set(cellX - 1, cellY, size.right, size.bottom)
                4 -> size.set(cellX - 1, cellY - 1, size.right, size.bottom)
            }

            touchMoveView.moveClose()
        }
        // Also runs when touchMoveView is not a Location, in which case childLayout returns at
        // once.
        childLayout(touchMoveView)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // 发送阴影
        if (mCacheView != null) {
            if(mCacheView is Location)  {
                // Snapshot of the dragged view, tinted with MULTIPLY on its own canvas before it
                // is drawn.
                val bitmap = ImageUtils.view2Bitmap(mCacheView)

                val shadowCanvas = Canvas(bitmap)
                shadowCanvas.drawColor(0x55ffffff, PorterDuff.Mode.MULTIPLY)

                val width = Class3ItemAdapter.itemWidth
                val height = Class3ItemAdapter.itemHeight

                predictLocation { location, cellX, cellY ->
                    val matrix = Matrix()
                    // Scales the snapshot to exactly one cell, regardless of the item's span.
                    matrix.setScale((width.toFloat() / bitmap.width), height.toFloat() / bitmap.height)
                    // Uses the same cell mapping as changeSize, so the preview shows where the
                    // drop will land.
                    when(location) {
                        1 -> matrix.postTranslate(cellX.toFloat() * width, cellY.toFloat() * height)
                        2 -> matrix.postTranslate(cellX.toFloat() * width, (cellY - 1).toFloat() * height)
                        3 -> matrix.postTranslate((cellX - 1).toFloat() * width, cellY.toFloat() * height)
                        4 -> matrix.postTranslate((cellX - 1).toFloat() * width, (cellY -1).toFloat() * height)
                    }
                    canvas?.drawBitmap(bitmap,matrix, null)
                }
            }
        }
    }

    // 预测组件所在的位置
    private fun predictLocation(run: (location: Int, cellX: Int, cellY: Int) -> Unit) {
        val width = Class3ItemAdapter.itemWidth
        val height = Class3ItemAdapter.itemHeight

        // Adding 1 here and subtracting 1 in the round-down cases yields the nearest cell, with
        // exact halves going down: left 260 with width 100 gives 3.6, above 0.5, so column 3; left
        // 240 gives 3.4, so 3 - 1 = column 2.
        val cellX = (mCacheLeft.toFloat() / width) + 1
        val cellY = (mCacheTop.toFloat() / height) + 1

        if (((cellX % 1) > 0.5)) {//横
            if (((cellY % 1) > 0.5)) {//竖
                run(1, cellX.toInt(), cellY.toInt())
                return
            }
            run(2, cellX.toInt(), cellY.toInt())
            return
        }
        if (((cellY % 1) > 0.5)) {//竖
            run(3, cellX.toInt(), cellY.toInt())
            return
        }
        run(4, cellX.toInt(), cellY.toInt())
    }

    /**
     * 改行列
     */
    fun changeWH(column: Int, row: Int) {
        // Only stores the counts and requests a layout; childLayout places children from their
        // Location rects and the item size.
        mColumnSize = column
        mRowSize = row
        requestLayout()
    }

    //当前滑动的
    var clickSize: Size? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    // Reuses the drag cache for the tap point, overwriting any drag offset.
                    mCacheLeft = event.x.toInt()
                    mCacheTop = event.y.toInt()
                    // clickSize holds the zero-based column as width and row as height.
                    // Subtracting 1 from the truncated values undoes predictLocation's +1 and
                    // gives the cell under the finger: x 260 with width 100 gives 3.6, which
                    // truncates to 3, so column 2.
                    predictLocation{w,h,l->
                        clickSize = Size(h - 1, l - 1)
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
