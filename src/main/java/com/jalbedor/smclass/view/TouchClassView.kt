/*
 * Shows the rows of one class as a single block in the timetable grid, lets the user drag that
 * block, and saves where it lands. moveOpen reports the command to mCall and, unless it is "del",
 * locks the bound SmNestedScrollView and arms isMove. onTouchEvent then moves the view with the
 * finger and reports its position to a TouchMoveLayout parent. moveClose turns rect into node
 * numbers, checks for time clashes, and either saves the beans or asks first through showCover.
 */
package com.jalbedor.smclass.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.RelativeLayout

import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.adapter.Class3ItemAdapter
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DataRuleUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class TouchClassView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, set, defStyleAttr),
    TouchMoveLayout.Location {

    var mCall: CallBack? = null
    val beans = mutableListOf<ClassBean>()

    /**
     * Holds column, row, width in cells and height in cells in left, top, right and bottom; reSize
     * sets it.
     */
    private val rect = Rect(1, 1, 1, 1)

    private var isMove = false

    var isTouch = false

    var mCacheX = 0f
    var mCacheY = 0f
    var mCacheLeft = 0
    var mCacheTop = 0

    var mClassNested: SmNestedScrollView? = null

    /**
     * Returns the rect itself, not a copy, so changes made by the caller reach moveClose.
     */
    override val size: Rect get() = rect

    override fun moveOpen(cmd: String) {
        mCall?.callBack(cmd, this)
        if ("del" == cmd) {
            return
        }
        // Stops the scroll view from taking the following MOVE events away from this view.
        mClassNested?.isUserTouch = false
        val lv = mClassNested?.parent as ViewGroup?
        lv?.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
        )
        isMove = true
    }

    override fun moveClose() {
        elevation = 1f
        mClassNested?.isUserTouch = true
        var startIndex = 0
        // Assigns consecutive rows in one column. For example, rect (3, 2, 1, 3) gives nodes 23,
        // 33 and 43 to the first three beans.
        for (i in 0 until rect.right) {
            for (j in 0 until rect.bottom) {
                beans.getOrNull(startIndex++)
                    ?.let { it.node = rect.left + i + (rect.top + j) * 10 }
            }
        }

        // Blocks the calling thread until the database checks and writes finish.
        runBlocking(Dispatchers.IO) {
            val ol = mutableListOf<ClassBean>()
            beans.forEach {
                // Looks up every stored row at the same node in the same semester.
                val f = ClassDB.db.classDao().getFromNode(it.semesterId, it.node)
                f?.forEach { nit ->
                    // The moved class's own rows are no overlap.
                    if (beans.none { b -> b.id == nit.id } && ClassBeanUtils.isTimeIntersect(nit, it)) {
                        ol.add(nit)
                    }
                }
            }
            // If any clash is found, nothing is written here; saving waits for the user's answer
            // in showCover.
            if (ol.isNotEmpty()) {
                //解决覆盖问题
                val stringBuffer = StringBuffer()
                val fobj = SemesterTimeFile.bean.get()
                val o = fobj.load(SemesterBeanUtils.create())
                ol.forEach { bean ->
                    stringBuffer.append("<font color='red'>${bean.name} ${DataRuleUtils.nodeShow(bean.node, o)}</font><br>")
                }
                // The dialog needs the main thread, so it is posted rather than shown from the IO
                // context.
                post {
                    showCover(stringBuffer, ol)
                }

            } else {
                // A bean with id 0 has never been stored, so it is inserted; any other bean is
                // updated.
                beans.forEach {
                    if (it.id == 0) {
                        ClassDB.db.classDao().insert(it)
                    } else {
                        ClassDB.db.classDao().update(it)
                    }
                }
            }
        }
    }

    internal fun showCover(stringBuffer: StringBuffer, cacheBean: MutableList<ClassBean>) {
        YNDialog(context, object : YNDialog.OnDefClick() {
            // Declining removes this view from its parent, and nothing is saved.
            override fun onN() {
                parent?.let {
                    (it as ViewGroup).removeView(this@TouchClassView)
                }
            }

            // Accepting deletes the clashing rows, pauses 300 ms, then inserts or updates the
            // moved beans.
            override fun onY() {
                runBlocking(Dispatchers.IO) {
                    cacheBean.forEach {
                        ClassDB.db.classDao().delete(it)
                    }
                    delay(300)
                    beans.forEach {
                        if (it.id == 0) {
                            ClassDB.db.classDao().insert(it)
                        } else {
                            ClassDB.db.classDao().update(it)
                        }
                    }
                }

            }
        }).setTitle("覆盖提示")
            .setMsg("以下教室内容存在覆盖风险，是否继续 <br>$stringBuffer")
            .show()


    }

    /**
     * While pressed, draws the children into an offscreen bitmap and multiplies it with grey to
     * darken the block.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        if (isTouch) {
            canvas?.let {
                val bitmap = Bitmap.createBitmap(it.width,it.height, Bitmap.Config.ARGB_8888)
                    .also { b ->
                        val canvas2 = Canvas(b)
                        for (i in 0 until childCount) {
                            getChildAt(i).draw(canvas2)
                        }
                        canvas2.drawColor(0xFFAAAAAA.toInt(), PorterDuff.Mode.MULTIPLY)
                    }
                it.drawBitmap(bitmap, 0f, 0f, null)
                bitmap.recycle()
            }
        } else {
            super.dispatchDraw(canvas)
        }
    }

    /**
     * The pressed tint is toggled for every touch, whether or not a drag is armed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                isTouch = true
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isTouch = false
                invalidate()
            }
        }

        // Without a prior moveOpen, touches get default handling and the view does not move.
        if (!isMove) {
            return super.onTouchEvent(event)
        }
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                mCacheX = event.rawX
                mCacheY = event.rawY
                mCacheLeft = left
                mCacheTop = top
            }
            MotionEvent.ACTION_MOVE -> {
                // Position equals the start position plus the finger's raw travel. For example,
                // DOWN at rawX 100 with left 40, then MOVE at rawX 130, puts left at 70.
                val moveX = event.rawX - mCacheX + mCacheLeft
                val moveY = event.rawY - mCacheY + mCacheTop
                val moverX = moveX.toInt()
                val moverY = moveY.toInt()
                layout(moverX, moverY, moverX + width, moverY + height)
                shadow(moverX, moverY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val moveX = event.rawX - mCacheX + mCacheLeft
                val moveY = event.rawY - mCacheY + mCacheTop

                val moverX = moveX.toInt()
                val moverY = moveY.toInt()
                // Hands the drop point to the parent and disarms dragging, so the next touch needs
                // another moveOpen.
                shadowNull(moverX, moverY)
                isMove = false
            }
        }
        return true
    }

    private fun shadow(left: Int, top: Int) {
        val parent = parent
        if (parent !is TouchMoveLayout) {
            return
        }
        parent.sendShadow(left, top, this)
    }

    private fun shadowNull(left: Int, top: Int) {
        val parent = parent
        if (parent !is TouchMoveLayout) {
            return
        }
        parent.changeSize(left, top, this)

    }

    /**
     * Sorts the beans by row and uses the first bean's node as the top cell. Node 23 gives column
     * 3, row 2, and the height is the number of beans.
     */
    fun reSize() {
        if (beans.size > 1) {
            beans.sortBy { it.node / 10 }
        }
        beans.firstOrNull()?.let {
            val left = it.node % 10
            val top = it.node / 10
            rect.set(left, top, 1, beans.size)
        }
        // Posted so that the size is applied after layoutParams exist. Reassigning layoutParams
        // triggers a relayout.
        post {
            layoutParams?.height = rect.bottom * Class3ItemAdapter.itemHeight
            layoutParams?.width = Class3ItemAdapter.itemWidth
            layoutParams = layoutParams
        }

    }

    interface CallBack {
        fun callBack(cmd: String, view: TouchClassView)
    }

    override fun bindNestedScrollView(scrollView: SmNestedScrollView?) {
        mClassNested = scrollView
    }

    override fun canLongTouch(): Boolean {
        return true
    }
}
