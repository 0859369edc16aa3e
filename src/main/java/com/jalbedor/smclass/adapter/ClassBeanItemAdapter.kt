/*
 * Binds a sectioned timetable list in which header rows show a message, time rows show a period's
 * label with its start and end times, and class rows build a colored card holding name, room and
 * tag text sized from a stored font-size preference. Taps open the add/edit screen for a class or
 * an empty slot, or the time settings screen for a time row. Long presses show either a detail
 * dialog or a popup menu, depending on the "class_title_lock" preference. longSelectIndex links
 * the popup to one highlighted row, and every change to it is followed by notifyItemChanged so
 * that convert redraws the marker.
 */
package com.jalbedor.smclass.adapter

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.dialog.ClassBeanDialog
import com.jalbedor.smclass.dialog.MoreFunPop
import com.jalbedor.smclass.touch.ClassBeanTouch
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity

import java.io.Serializable

/**
 * Description 课程的adapter
 */
class ClassBeanItemAdapter constructor(private val semesterBean: SemesterBean,
                                       private val bean: MutableList<SectionEntity>
) :
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(R.layout.class_item_4_class_header) ,
        OnItemClickListener,
        OnItemLongClickListener
        , RecyclerView.OnItemTouchListener{

    // Week handed to ClassBeanDialog; while it is still null the dialog gets week 0.
    var showWeek: Int? = null
    // Adapter position of the row showing the long-select marker, or -1 when no row is marked;
    // convert compares each row's position against it.
    private var longSelectIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
        // -99 is the section header type
        if (viewType != -99) {
            // Time and class rows get the fixed Class4ItemAdapter.itemHeight so the grid cells
            // line up, while headers keep their layout height.
            onCreateViewHolder.itemView.layoutParams.height = Class4ItemAdapter.itemHeight
        }
        // The lookup is nullable, so the touch handler is attached only to layouts that contain
        // class_space.
        val layout1 = onCreateViewHolder.itemView.findViewById<RelativeLayout?>(R.id.class_space)
        layout1?.setOnTouchListener(ClassBeanTouch())
        return onCreateViewHolder
    }

    init {
        addItemType(1, R.layout.class_item_4_class_time)
        addItemType(2, R.layout.class_item_4_class)
        setNewInstance(bean)
        setOnItemClickListener(this)
        setOnItemLongClickListener(this)
        // Starts with no row marked.
        longSelectIndex = -1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Added as a touch listener once the adapter is attached; the three listener methods below
        // neither intercept nor consume events.
        recyclerView.addOnItemTouchListener(this)
    }

    override fun convertHeader(helper: BaseViewHolder, item: SectionEntity) {
        if (item is ClassSpaceEntity) {
            helper.setText(R.id.class_header_show, item.msg)
        }
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntity) {
        if (item is ClassTimeEntity) {
            holder.setText(R.id.show_time, item.classTimeBean.show)
            holder.setText(R.id.start_time, item.classTimeBean.startTime)
            holder.setText(R.id.end_time, item.classTimeBean.endTime)
        } else if (item is ClassShowEntity) {
            holder.setGone(R.id.class_item_now_tag, !item.isNow)
            // Only the row whose position equals longSelectIndex shows the selection marker.
            holder.setGone(R.id.class_long_select,  holder.adapterPosition != longSelectIndex)
            val classBean = item.classBean
            if (classBean != null) {
                val cardView = holder.getView<CardView>(R.id.class_item_card)
                cardView.setCardBackgroundColor(classBean.bgColor)
                // The text color is looked up by background color; when no entry exists, -1 is
                // used, which as an ARGB int is opaque white.
                var textColor = Colors.textColorMapAll[classBean.bgColor] ?: -1
                val classItemSpace = holder.getView<LinearLayout>(R.id.class_item_space)
                // Recycled holders still carry the text views from their previous bind, so they
                // are removed before rebuilding.
                classItemSpace.removeAllViews()
                val textBigSize = SPStaticUtils.getInt("class_font_size", 40).toFloat()
                // Integer division runs before the multiplication: the default size of 40 gives 40
                // / 3 = 13, and 13 × 2 = 26.0, not 26.67.
                val textSmallSize = SPStaticUtils.getInt("class_font_size", 40) / 3 * 2f
                val classTv = TextView(context)
                classTv.layoutParams = LinearLayout.LayoutParams(-1, -2)
                classTv.text = classBean.name
                classTv.gravity = Gravity.CENTER
                // When room plus tag is non-empty, the class name may wrap onto up to three lines.
                if (!TextUtils.isEmpty(classBean.room + classBean.tag)) {
                    classTv.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    classTv.maxLines = 3
                }
                classTv.setTextColor(textColor)
                classTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBigSize)
                classItemSpace.addView(classTv)
                if (!TextUtils.isEmpty(classBean.room)) {
                    val roomTv = TextView(context)
                    roomTv.layoutParams = LinearLayout.LayoutParams(-2, -2)
                    roomTv.text = classBean.room
                    roomTv.gravity = Gravity.CENTER
                    roomTv.setTextColor(textColor)
                    roomTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallSize)
                    classItemSpace.addView(roomTv)
                }
                if (!TextUtils.isEmpty(classBean.tag)) {
                    val tagTv = TextView(context)
                    tagTv.layoutParams = LinearLayout.LayoutParams(-2, -2)
                    tagTv.text = classBean.tag
                    tagTv.gravity = Gravity.CENTER
                    tagTv.setTextColor(textColor)
                    tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSmallSize)
                    classItemSpace.addView(tagTv)
                }
                // The card is shown only when a class occupies the cell; empty slots hide it.
                holder.setGone(R.id.class_item_card, false)
            } else {
                holder.setGone(R.id.class_item_card, true)
            }
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        TagUtils.tryUp("btn_long_touch_class_bean")
        val ioBean = getItem(position)
        if (ioBean is ClassShowEntity) {
            // With the lock on, a long press shows the detail dialog instead of the popup, and on
            // an empty slot the press is consumed without doing anything.
            if (SPStaticUtils.getBoolean("class_title_lock", false)) {
                if (ioBean.classBean != null) {
                    showClassDialog(ioBean.classBean!!)
                }
                return true
            }
            classLongClick(view, ioBean, position)
            return true
        } else if (ioBean is ClassTimeEntity) {
        } else if (ioBean is ClassSpaceEntity) {
        }
        // Time and header rows return false, so their long presses count as unhandled.
        return false
    }

    private fun showClassDialog(bean: ClassBean) {
        // Nothing is shown when there is no top activity.
        ActivityUtils.getTopActivity()?.let {
            ClassBeanDialog(
                    it, semesterBean, listOf(bean),
                    week = showWeek ?: 0
            ).show()
            TagUtils.tryUp("btn_course_detail_longpre")
        }
    }

    private fun classLongClick(view: View, item: ClassShowEntity, postion: Int) {
        val popupwindow: MoreFunPop = MoreFunPop(view.context)
        // Closing the popup clears the marker and redraws the row that had it.
        popupwindow.setOnDismissListener {
            val postion_ = longSelectIndex
            longSelectIndex = -1
            notifyItemChanged(postion_)
        }
        popupwindow.setBean(listOfNotNull(item.classBean))
        popupwindow.setNode(item.node)
        popupwindow.showAsDropDown(view)
        // This step toggles the marker. Pressing the marked row again clears it, while pressing
        // another row moves it there and redraws the old row. For example, if 3 is marked and row
        // 5 is pressed, the index becomes 5 and rows 3 and 5 are redrawn.
        val postion_ = longSelectIndex
        if (longSelectIndex == postion) {
            longSelectIndex = -1
        } else {
            longSelectIndex = postion
            notifyItemChanged(postion_)
        }
        // The pressed row is redrawn in both branches, so its marker appears or disappears.
        notifyItemChanged(postion)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ActivityUtils.getTopActivity()?.let {
            val item = getItem(position)
            if (item is ClassShowEntity) {
                // With the lock on, taps on class cells do nothing, although time rows still
                // respond.
                if (SPStaticUtils.getBoolean("class_title_lock", false)) {
                    return
                }
                val classBean = item.classBean
                if (classBean != null){
                    val intent = Intent(it, AddClass2Activity::class.java)
                    val beans = ArrayList<ClassBean>()
                    beans.add(classBean)
                    // AddClass2Activity receives a one-element list under "beans".
                    intent.putExtra("beans", beans as Serializable)
                    it.startActivity(intent)
                } else {
                    openNotClassBean(position, it, item)
                }
            } else if (item is ClassTimeEntity) {
                val intent = Intent(it, MaxTimeActivity::class.java)
                // The whole semester is passed to the time settings screen under "bean".
                intent.putExtra("bean", semesterBean as Parcelable)
                it.startActivity(intent)
                TagUtils.tryUp("btn_time")
            } else if (item is ClassSpaceEntity) {
            }
        }
    }

    // For an empty slot, the add screen gets only the slot's node and no class beans.
    private fun openNotClassBean(position: Int, activity: Activity, item: ClassShowEntity){
        val intent = Intent(activity, AddClass2Activity::class.java)
        intent.putExtra("node", item.node as Serializable?)
        activity.startActivity(intent)
    }

    fun setWeek(week: Int) {
        showWeek = week
    }

    // Returning false lets the RecyclerView's children receive every touch event.
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    // Time row; item type 1 matches the class_item_4_class_time layout registered in init.
    data class ClassTimeEntity(
            val classTimeBean: SemesterTimeBean,
            override val itemType: Int = 1,
            override val isHeader: Boolean = false,
    ):SectionEntity

    // A null classBean marks an empty slot, node identifies the slot sent to the add screen, and
    // isNow controls the "now" tag.
    data class ClassShowEntity constructor(
            val classBean: ClassBean?,
            val node: Int?,
            var isNow: Boolean = false,
            override val itemType: Int = 2,
            override val isHeader: Boolean = false,
    ): SectionEntity

    // Header row; itemType is left to the SectionEntity default, which is the header type matched
    // by the -99 check in onCreateViewHolder.
    data class ClassSpaceEntity constructor (
            val msg: String,
            override val isHeader: Boolean = true,
    ): SectionEntity
}
