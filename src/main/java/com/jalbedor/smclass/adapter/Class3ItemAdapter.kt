/*
 * Shows one page per week of a semester, each page a TouchMoveLayout grid filled with class cards
 * and noon-break bars built from ClassBeanSpace lists. Two maps link pages to content: cacheView
 * holds the layout bound to each page index, and cacheData holds the last data given for that
 * index. onBindViewHolder records the layout and redraws from cacheData, while setData stores new
 * data and redraws if a layout is bound. Taps open AddClass2Activity, and TouchClassView callbacks
 * handle delete, copy and move, switching off paging on the bound ViewPager2.
 */
package com.jalbedor.smclass.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.CalendarReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.ui.main.SmClass3Fragment.ClassBeanSpace
import com.jalbedor.smclass.ui.main.SmClass3Fragment.ClassBeanSpaceType
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.view.NoonBreakView
import com.jalbedor.smclass.view.TouchClassView
import com.jalbedor.smclass.view.TouchMoveLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 3风格的Adapter
 */
class Class3ItemAdapter(
    private val semesterBean: SemesterBean,
    private val semesterTimeBean: List<SemesterTimeBean>
) : RecyclerView.Adapter<BaseViewHolder>(), TouchClassView.CallBack, View.OnClickListener {

    companion object {
        /**
         * Shared by every instance; setClassShow divides it to get the card text sizes.
         */
        var itemWidth: Int = SizeUtils.dp2px(40f)
        /**
         * Read from preferences once, when the companion is first initialised, defaulting to 88dp
         * in pixels; a noon-break bar takes a third of it.
         */
        var itemHeight: Int = SPStaticUtils.getInt("class_itemHeight", SizeUtils.dp2px(88f))
    }

    /**
     * Maps page index to the layout now bound to it; onBindViewHolder drops any older key for a
     * recycled layout, so each layout sits under one key.
     */
    private val cacheView = mutableMapOf<Int, TouchMoveLayout>()
    /**
     * Kept even when nothing is drawn, so a page bound later, or refreshPager, can rebuild its
     * views.
     */
    private val cacheData = mutableMapOf<Int, List<ClassBeanSpace>>()

    /**
     * A null list or no top activity returns before storing or clearing anything; otherwise the
     * list is cached and the page's existing views are removed before any redraw.
     */
    fun setData(bean: List<ClassBeanSpace>?, page: Int, isDraw: Boolean) {
        val activity = ActivityUtils.getTopActivity()
        bean ?: return
        activity ?: return
        this.cacheData[page] = bean
        val pageViewGroup = this.cacheView[page]
        pageViewGroup?.removeAllViews()

        // With isDraw false the page is left empty but its data stays cached for the next bind or
        // refreshPager.
        if (!isDraw) {
            return
        }
        bean.forEach {
            when (it.type) {
                ClassBeanSpaceType.CLASS -> loadClassItem(it, activity, page)
                ClassBeanSpaceType.STYLE_1 -> loadNoonBreak(it, activity, page)
                else -> {
                }
            }
        }
    }

    /**
     * Unlike setData, this does not call removeAllViews, so the cached items are added alongside
     * whatever the page already holds.
     */
    fun refreshPager(page: Int) {
        val activity = ActivityUtils.getTopActivity()
        activity ?: return
        val data = cacheData[page] ?: return
        data.forEach {
            when (it.type) {
                ClassBeanSpaceType.CLASS -> loadClassItem(it, activity, page)
                ClassBeanSpaceType.STYLE_1 -> loadNoonBreak(it, activity, page)
                else -> {
                }
            }
        }
    }

    /**
     * Adds one full-width bar a third of itemHeight tall to the page's layout; nothing happens if
     * no layout is bound to the page.
     */
    private fun loadNoonBreak(
        space: ClassBeanSpace,
        activity: Activity,
        page: Int
    ) {
        val pageViewGroup = cacheView[page] ?: return
        val noonView = NoonBreakView(activity)
        noonView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, itemHeight / 3
        )
        // Uses the first key in the map's own iteration order, unlike loadClassItem, which sorts
        // the keys.
        val firstColumnKey = space.mapBean.keys.first()
        val size = noonView.size
        // The node falls back to 0 when the first key maps to null.
        val node = space.mapBean[firstColumnKey]?.node ?: 0
        size.set(0, node, firstColumnKey, 1)
        pageViewGroup.addView(noonView, mListPager)
    }

    /**
     * Walks the sorted column keys, adding each bean to the current card and closing the card when
     * the next column is missing or holds a bean that is not equal (!=) to the card's first bean.
     * Example: columns 1,2,3,5 holding A,A,B,C give three cards: [A,A] closed because column 3
     * holds B, [B] closed because column 4 is missing, and [C] closed because column 6 is missing.
     */
    private fun loadClassItem(
        space: ClassBeanSpace,
        activity: Activity,
        page: Int
    ) {
        if (space.mapBean.isEmpty()) return
        val columnKeys = space.mapBean.keys.sorted()

        var itemView = createClassView(activity)
        itemView.elevation = 1f

        columnKeys.forEach {
            //有内容的列数，合并起来显示
            var columnIndex = it.toInt()
            val itemSpaceView: TouchClassView = itemView.findViewById(R.id.item_space)
            space.mapBean[columnIndex]?.let { classBean ->
                itemSpaceView.beans.add(classBean)
            }
            columnIndex++

            //下一节没有课
            val hasNeedNextColumn = !columnKeys.contains(columnIndex)
            val itemSpace = itemSpaceView.beans.firstOrNull()
            //与下一节的课不同或下一节没课时，单独显示
            val needAlone =
                (itemSpace != null && itemSpace != space.mapBean[columnIndex]) or hasNeedNextColumn
            // A closed card is shown at once and replaced by a fresh, empty view for the following
            // columns.
            if (needAlone) {
                setClassShow(itemView, page)
                itemView = createClassView(activity)
                itemView.elevation = 1f
            }
        }

        // The highest key never has a next column, so the last card is already closed by now; this
        // guard stops an empty leftover view from being added.
        val itemSpaceView: TouchClassView = itemView.findViewById(R.id.item_space)
        if (itemSpaceView.beans.isEmpty().not()) {
            setClassShow(itemView, page)
        }
    }

    /**
     * The inflated layout root is cast to TouchClassView and used as the card that is sized and
     * added. The card is filled from its first bean only, and it returns before adding anything
     * when there are no beans.
     */
    private fun setClassShow(
        touchMoveView: View?,
        page: Int
    ) {
        touchMoveView ?: return
        val itemView = touchMoveView as TouchClassView
        val touchClassView = touchMoveView.findViewById<TouchClassView>(R.id.item_space)

        touchClassView?.reSize()

        //背景色
        val cardView = touchMoveView.findViewById<CardView>(R.id.class_item_card)
        //名称
        val nameView = touchMoveView.findViewById<TextView>(R.id.class_item_text)
        //教室
        val roomView = touchMoveView.findViewById<TextView>(R.id.class_item_room)
        //教师
        val teacherView = touchMoveView.findViewById<TextView>(R.id.class_item_teacher)
        val classBean =
            touchClassView?.beans?.takeIf { it.isEmpty().not() }?.first() ?: return

        // Room set: room is shown, and the teacher line shows tag or is hidden. Only tag set: tag
        // goes in the teacher line and room is hidden. Neither set: both are hidden.
        if (TextUtils.isEmpty(classBean.room).not()) {
            roomView.text = classBean.room
            roomView.visibility = View.VISIBLE
            if (TextUtils.isEmpty(classBean.tag)) {
                teacherView.visibility = View.GONE
            } else {
                teacherView.text = classBean.tag
                teacherView.visibility = View.VISIBLE
            }
        } else if (TextUtils.isEmpty(classBean.tag).not()) {
            teacherView.text = classBean.tag
            roomView.visibility = View.GONE
        } else {
            roomView.visibility = View.GONE
            teacherView.visibility = View.GONE
        }
        val tempX = if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) {
            4f
        } else {
            5f
        }
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemWidth / tempX)
        roomView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemWidth / (tempX + 1))
        teacherView.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemWidth / (tempX + 1))

        nameView?.text = classBean.name
        cardView?.setCardBackgroundColor(classBean.bgColor)
        // Text colour is looked up by background colour, falling back to white when the map has no
        // entry.
        val textColor = Colors.textColorMapAll[classBean.bgColor] ?: Color.WHITE
        nameView.setTextColor(textColor)
        roomView.setTextColor(textColor)
        teacherView.setTextColor(textColor)

        touchClassView.mCall = this
        itemView.setOnClickListener(this)
        // This local shadows the page index with the bound layout; the card is added only if a
        // layout is still bound.
        val page = cacheView[page]
        page?.let {
            itemView.reSize()
            it.addView(itemView, mListPager)
        }
    }

    /**
     * Any command sets isTouchFunView; only "del" puts it back to false.
     */
    override fun callBack(cmd: String, view: TouchClassView) {
        isTouchFunView = true
        when (cmd) {
            "del" -> {
                isTouchFunView = false
                // Every delete and the calendar refresh run on the IO dispatcher without blocking
                // the calling thread.
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        view.beans.forEach {
                            ClassDB
                                .db.classDao()
                                .delete(it)
                        }
                        CalendarReminderUtils.refreshCalendar()
                    }
                }
            }
            "copy" -> {
                val activity = ActivityUtils.getTopActivity() ?: return
                //创建一个新的ItemView添加到此页下
                view.elevation = 1f
                // The copies keep the original ids, and the beans still on the touched card get id
                // 0.
                val copyData = mutableListOf<ClassBean>()
                view.beans.forEach {
                    val copy = it.copy()
                    copyData.add(copy)
                    it.id = 0
                }
                // The duplicate goes to the page whose layout is the touched card's parent. It
                // gets elevation 0 while the touched card keeps 1, so the touched card is drawn
                // above it.
                cacheView.forEach { entry ->
                    if (entry.value == view.parent) {
                        val createClassView = createClassView(activity)
                        createClassView.findViewById<TouchClassView>(R.id.item_space).beans?.apply {
                            this.addAll(copyData)
                        }
                        createClassView.elevation = 0f
                        setClassShow(createClassView, entry.key)
                    }
                }
                mListPager?.setUserInputEnabled(false)
            }
            "move" -> {
                // Paging is switched off so that horizontal drags move the card rather than the
                // ViewPager2.
                mListPager?.setUserInputEnabled(false)
            }
            else -> {
            }
        }
    }

    private fun createClassView(activity: Activity) =
        View.inflate(activity, R.layout.class_item_3_class, null)

    var isTouchFunView = false

    /**
     * Both branches return early when the lock preference is on.
     */
    override fun onClick(v: View?) {
        val activity = ActivityUtils.getTopActivity() ?: return
        //锁定课表点击事件禁用
        if (SPStaticUtils.getBoolean("class_title_lock", false)) {
            return
        }
        // Tapping a card passes its beans as an ArrayList under "beans".
        if (v is TouchClassView) {
            val intent = Intent(activity, AddClass2Activity::class.java)
            val beans = arrayListOf<ClassBean>()
            beans.addAll(v.beans)
            intent.putExtra("beans", beans as Serializable)
            activity.startActivity(intent)
        } else if (v is TouchMoveLayout) {
            val intent = Intent(activity, AddClass2Activity::class.java)
            //动态添加一个课表View
            val tempClassView =
                View.inflate(v.context, R.layout.class_item_3_empty, null)
            //根据点击位置生成一个节次
            val touchClassView = tempClassView.findViewById<TouchClassView>(R.id.item_space)
            // Tapping empty grid space encodes the cell as width + height * 10, so width 3 and
            // height 2 give 23; with no click size it uses 1.
            val size = v.clickSize
            val bean = if (size != null) {
                ClassBeanUtils.createNodeClassBean(size.width + (size.height * 10))
            } else {
                ClassBeanUtils.createNodeClassBean(1)
            }
            intent.putExtra("node", bean?.node ?: 1)
            bean?.let {
                touchClassView.beans.add(it)
                touchClassView.reSize()
            }
            v.addView(touchClassView, mListPager)

            // The placeholder card marks the tapped cell for one second, then is removed on the
            // main thread.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    v.removeView(touchClassView)
                }
            activity.startActivity(intent)
        }
    }

    /**
     * Each page fills its parent, with 7 or 5 columns by the weekend preference and one row per
     * SemesterTimeBean.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val touchMoveLayout = TouchMoveLayout(context)
        touchMoveLayout.layoutParams =
            ViewGroup.LayoutParams(-1, -1)
        touchMoveLayout.changeWH(
            if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) 7 else 5,
            semesterTimeBean.size
        )
        touchMoveLayout.setOnClickListener(this)
        return BaseViewHolder(touchMoveLayout)
    }

    /**
     * One page per week, up to the semester's maxWeek.
     */
    override fun getItemCount() = semesterBean.maxWeek

    /**
     * A recycled layout may still be keyed under its old page; removing that key stops later
     * setData calls for the old page from drawing into it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val view = holder.itemView as TouchMoveLayout
        if (cacheView.containsValue(view)) {
            val value = cacheView.asIterable().findLast { view == it.value }
            cacheView.remove(value?.key)
        }
        cacheView[position] = view
        setData(cacheData[position], position, true)
    }

    /**
     * 课表分页的ViewPager2
     */
    var mListPager: ViewPager2? = null

    /**
     * Until this is called mListPager is null, so cards are added without a pager and paging can't
     * be switched off.
     */
    fun bindAdapterView(classListPager: ViewPager2) {
        this.mListPager = classListPager
    }

    /**
     * Returns the layout now bound to the page, or null if that page has not been bound.
     */
    fun getPage(page: Int): View? = cacheView[page]

}
