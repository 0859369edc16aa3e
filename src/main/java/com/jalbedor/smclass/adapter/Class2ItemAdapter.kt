/*
 * Renders a timetable grid in a RecyclerView with two kinds of rows: a header column that lists
 * the time slots (type 2, NotesItemData) and one column per day (type 1, ClassItemData, a map from
 * slot index to ClassBean). setTimes stores and sorts the shared slot list. For each day, the
 * holder's setList walks those slots and merges consecutive identical classes into blocks, and
 * drawClassItem inflates one view per block whose height is itemHeight times its slot count. A tap
 * or long press reads the block back from the view's tag and passes it to clickListener.
 */
package com.jalbedor.smclass.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalbedor.module.base.view.LinkageScrollView
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterTimeBean
import kotlin.TypeCastException

class Class2ItemAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, Class2ItemAdapter.ClassViewHolder>(mutableListOf()),
    View.OnClickListener,
    View.OnLongClickListener {

    companion object {
        /**
         * Shared by every adapter instance and mutable; itemHeight is the fixed height of one time
         * slot, used by both the header rows and the class blocks so they line up.
         */
        var itemWidth = SizeUtils.dp2px(60f)
        val itemHeight = SizeUtils.dp2px(88f)
    }


    var mTimeBean: MutableList<SemesterTimeBean>? = null
    var mLinkScrollView: LinkageScrollView? = null

    init {
        // These type numbers must match the itemType values returned by ClassItemData and
        // NotesItemData.
        addItemType(1, R.layout.class_adapter_item_2_bean)
        addItemType(2, R.layout.class_adapter_item_2_time)
    }

    override fun convert(helper: ClassViewHolder, item: MultiItemEntity) {
        if (item is ClassItemData) {
            drawClassItem(helper, item)
        } else if (item is NotesItemData) {
            drawNotesItem(helper, item)
        }
    }

    private fun drawNotesItem(helper: ClassViewHolder, item: NotesItemData) {
        // Inflates with the top activity rather than the adapter's context.
        val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
        val view = helper.getView<LinearLayout>(R.id.class_header_time_space)
        // Holders are recycled, so old slot rows are cleared before the current times are added.
        view.removeAllViews()
        item.times.forEach {
            val timeView = inflater.inflate(R.layout.class_header_time, null)
            if (TextUtils.isEmpty(it.show).not()) {
                // A label of exactly three characters gets the small 11sp font, and any other
                // non-empty label gets 18sp; an empty label leaves the text as it was.
                if (it.show.length != 3) {
                    timeView.findViewById<TextView>(R.id.item_index_0).text = "${it.show}"
                    timeView.findViewById<TextView>(R.id.item_index_0).textSize = 18f
                } else {
                    timeView.findViewById<TextView>(R.id.item_index_0).text = it.show
                    timeView.findViewById<TextView>(R.id.item_index_0).textSize = 11f
                }
            }
            timeView.findViewById<TextView>(R.id.item_start_time_0).text = it.startTime
            timeView.findViewById<TextView>(R.id.item_end_time_0).text = it.endTime
            timeView.layoutParams =
                    ViewGroup.LayoutParams(SizeUtils.dp2px(40f), Companion.itemHeight)
            view?.addView(timeView)
        }
    }

    private fun drawClassItem(
        helper: ClassViewHolder,
        item: ClassItemData
    ) {
        // Must be set before setList, which builds blocks only from these slots; if it is null,
        // beanList stays empty and the column draws nothing.
        helper.mItemTimeBean = mTimeBean
        helper.setList(item)
        val view = helper.getView<LinearLayout>(R.id.class_item_class_space)
        view?.removeAllViews()
        // 2.1 渲染每个课程
        helper.beanList.forEach {
            val classView = LayoutInflater.from(context).inflate(R.layout.class_item_2_class, null)
            classView.layoutParams =
                    ViewGroup.LayoutParams(itemWidth, Companion.itemHeight * it.indexs.size)
            view?.addView(classView)
            classView.setOnClickListener(this)
            classView.setOnLongClickListener(this)
            // onClick and onLongClick read this tag back, so every block view must carry it.
            classView.setTag(R.id.saveClickBean, it)
            // 2.1.1 处理空课程
            if (it.classBeans.isEmpty()) {
                classView.findViewById<ImageView>(R.id.class_item_bg).visibility = View.VISIBLE
                classView.findViewById<TextView>(R.id.class_item_text).visibility = View.GONE
                return@forEach
            }
            classView.findViewById<ImageView>(R.id.class_item_bg).visibility = View.GONE
            classView.findViewById<TextView>(R.id.class_item_text).visibility = View.VISIBLE
            // Only the first bean is drawn, because merged beans share name, tag, room and
            // bgColor.
            val classBean = it.classBeans.first()
            classView.findViewById<TextView>(R.id.class_item_text).text = "${classBean.name}"
            if (classBean.room.isNullOrEmpty().not()) {
                classView.findViewById<TextView>(R.id.class_item_text).append("\n${classBean.room}")
            }
            if (classBean.tag.isNullOrEmpty().not()) {
                classView.findViewById<TextView>(R.id.class_item_text).append("\n${classBean.tag}")
            }
            classView.findViewById<TextView>(R.id.class_item_text)
                .setBackgroundColor(classBean.bgColor)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // Links each new holder's scroll view to the shared one so the columns scroll together;
        // this happens only if setScrollView ran before the holders were created.
        mLinkScrollView?.let {
            holder.itemView.findViewById<LinkageScrollView>(R.id.class_item_scroll)
                .linkScrollView(it)
            holder.mItemTimeBean = mTimeBean
        }
        return holder
    }

    class ClassViewHolder(view: View) : BaseViewHolder(view) {
        data class ItemClassBean(
            val classBeans: MutableList<ClassBean>,
            var indexs: MutableList<Int>,
            val week: Int
        )

        val beanList: MutableList<ItemClassBean> = mutableListOf()
        var mItemTimeBean: List<SemesterTimeBean>? = null
        fun setList(classItem: ClassItemData) {
            // The sorted keys are used only for membership checks, so the sort order has no effect
            // here.
            var keys = classItem.classBean.keys.sorted()
            beanList.clear()

            // Blocks follow the order of mItemTimeBean, which setTimes sorts by ind. Classes whose
            // index has no slot are skipped. Each free slot becomes its own empty block. A class
            // merges into the previous block only if that block holds a class with the same name,
            // tag, room and bgColor. Because an empty block has no last bean, a class after a free
            // slot always starts a new block.
            mItemTimeBean?.forEach {
                if (keys.contains(it.ind)) {
                    // 有课
                    classItem.classBean[it.ind]?.let { curBean ->
                        beanList.lastOrNull()?.classBeans?.lastOrNull()?.let { lastBean ->
                            curBean.name == lastBean.name
                                    && curBean.tag == lastBean.tag
                                    && curBean.room == lastBean.room
                                    && curBean.bgColor == lastBean.bgColor
                        }?.let { isSame ->
                            if (isSame == true) {
                                // 和上一个课程相同，加到上一个哪里
                                beanList.lastOrNull()?.classBeans?.add(curBean)
                                // Merge example: math in slots 1 and 2 gives one block with indexs
                                // [1, 2] and two classBeans, so it is drawn two slots tall.
                                beanList.lastOrNull()?.indexs?.add(it.ind)
                            } else {
                                // 不同，直接存一个新的
                                beanList.add(
                                    ItemClassBean(
                                        mutableListOf(curBean),
                                        mutableListOf(it.ind),
                                        classItem.week
                                    )
                                )
                            }
                        } ?: kotlin.run {
                            // 上一个是没有课，直接加
                            beanList.add(
                                ItemClassBean(
                                    mutableListOf(curBean),
                                    mutableListOf(it.ind),
                                    classItem.week
                                )
                            )
                        }
                    }
                } else {
                    // 没课
                    beanList.add(
                        ItemClassBean(
                            mutableListOf(),
                            mutableListOf(it.ind),
                            classItem.week
                        )
                    )
                }
            }
        }
    }

    data class ClassItemData(
        val classBean: Map<Int, ClassBean>,
        val week: Int
    ) : MultiItemEntity {
        /**
         * Returns 1, the type that addItemType binds to the class column layout.
         */
        override val itemType: Int
            get() = 1
    }

    data class NotesItemData(
        val times: List<SemesterTimeBean>
    ) : MultiItemEntity {
        /**
         * Returns 2, the type bound to the time header layout.
         */
        override val itemType: Int get() = 2
    }

    fun setTimes(times: MutableList<SemesterTimeBean>?) {
        this.mTimeBean = times
        // The caller's list is stored and sorted in place by ind, so the caller sees the new order
        // too.
        this.mTimeBean?.sortWith(Comparator { o1, o2 -> o1.ind - o2.ind })
    }

    fun getTimes() = mTimeBean

    fun setScrollView(scrollView: LinkageScrollView) {
        mLinkScrollView = scrollView
    }

    override fun onClick(v: View) {
        val clickTag = v?.getTag(R.id.saveClickBean)
        // A view without the tag throws TypeCastException; if no listener is set, the tap is
        // ignored.
        var info: ClassViewHolder.ItemClassBean = clickTag as ClassViewHolder.ItemClassBean? ?: throw TypeCastException("null cannot be cast to non-null type com.jalbedor.smclass.adapter.Class2ItemAdapter.ClassViewHolder.ItemClassBean")
        clickListener?.click(v, info)
    }

    override fun onLongClick(v: View): Boolean {
        val clickTag = v?.getTag(R.id.saveClickBean)
        var info: ClassViewHolder.ItemClassBean = clickTag as ClassViewHolder.ItemClassBean? ?: throw TypeCastException("null cannot be cast to non-null type com.jalbedor.smclass.adapter.Class2ItemAdapter.ClassViewHolder.ItemClassBean")
        clickListener?.longClick(v, info)
        // Returning true consumes the long press, so a normal click does not also fire on release.
        return true
    }

    /**
     * Set by the host screen to receive the block that was tapped or long-pressed.
     */
    var clickListener: ClassClickListener? = null

    /**
     * Both callbacks get the whole block, including its indexs and week, so empty blocks can also
     * be handled, for example to add a class there.
     */
    interface ClassClickListener {
        fun click(view: View, bean: ClassViewHolder.ItemClassBean)
        fun longClick(view: View, bean: ClassViewHolder.ItemClassBean)
    }
}
