/*
 * Pages a semester week by week. Each outer item is a nested grid RecyclerView for week
 * position+1, filled by a ClassBeanItemAdapter built from the section list stored under that
 * position. setAllDate replaces the stored weeks and diff-updates the grids already on screen.
 * upItemView moves the "now" highlight within one week, and selectIndex scrolls a week back to its
 * first cell. These three reach the grids through mCacheHolder, a set of every holder ever bound,
 * matched by adapterPosition.
 */
package com.jalbedor.smclass.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean

class Class4ItemAdapter(
    private val semesterBean: SemesterBean,
    private val semesterTimeBean: List<SemesterTimeBean>
)
    : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Section lists keyed by outer position, so 0 holds week 1. The map is filled only by
     * setAllDate and read on bind to build each week's grid.
     */
    private val classHashMap = mutableMapOf<Int, List<SectionEntity>>()
    companion object {
        // Cell width of 40dp, a mutable value shared by all instances.
        var itemWidth: Int = SizeUtils.dp2px(40f)
        // Read from preferences once, when the companion is first used, falling back to 88dp.
        // Later preference writes don't change it unless this field is reassigned.
        var itemHeight : Int = SPStaticUtils.getInt("class_itemHeight", SizeUtils.dp2px(88f))
    }

    /**
     * Holders are added on every bind and never removed here, so the set can contain holders now
     * showing another week or none. Callers filter by adapterPosition.
     */
    private val mCacheHolder = HashSet<ViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val classList = LayoutInflater.from(parent.context)
            .inflate(R.layout.class_adapter_show_list, parent, false) as RecyclerView
        return object : ViewHolder(classList) {}
    }

    /**
     * One page per week, so a maxWeek of 20 gives positions 0 to 19.
     */
    override fun getItemCount(): Int {
        return semesterBean.maxWeek
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val classList = holder.itemView as RecyclerView
        // A new grid manager is made on each bind, with 8 columns when weekends are shown (the
        // default) and 6 otherwise, so refreshPage picks up a changed setting.
        classList.layoutManager = GridLayoutManager(
            classList.context,
            if (SPStaticUtils.getBoolean(
                    "main_is_show_weekend",
                    true
                )
            ) 8 else 6
        )

        // Without stored data for this position no adapter is set, so a recycled grid keeps
        // whatever adapter it had before.
        if (classHashMap.containsKey(position)) {
            classList.adapter = classHashMap[position]?.let {
                ClassBeanItemAdapter(
                    semesterBean = semesterBean,
                    bean = it.toMutableList(),
                ).apply {
                    // Positions are 0-based and weeks 1-based: position 0 shows week 1.
                    showWeek = position + 1
                    setDiffCallback(object : DiffUtil.ItemCallback<SectionEntity>() {
                        /**
                         * 判断是否同一个条目
                         */
                        override fun areItemsTheSame(
                            oldItem: SectionEntity, newItem: SectionEntity
                        ): Boolean {
                            // Items match on runtime class alone, so DiffUtil treats any two cells
                            // of the same kind as one item and leaves areContentsTheSame to decide
                            // whether it redraws.
                            return oldItem.javaClass.name == newItem.javaClass.name
                        }

                        override fun areContentsTheSame(
                            oldItem: SectionEntity, newItem: SectionEntity
                        ): Boolean {
                            // DiffUtil only calls this after areItemsTheSame returns true, so both
                            // items share a class and the casts below can't mix types. Entries
                            // that are not show entities always count as unchanged.
                            if (oldItem !is ClassBeanItemAdapter.ClassShowEntity
                                && newItem !is ClassBeanItemAdapter.ClassShowEntity
                            ) {
                                return true
                            }
                            val old = oldItem as ClassBeanItemAdapter.ClassShowEntity
                            val new = newItem as ClassBeanItemAdapter.ClassShowEntity

                            // Two empty cells are equal.
                            if ((old.classBean == null) and (new.classBean == null)) {
                                return true
                            }
                            var isSame = false
                            // If the old cell has no course name, isSame stays false and the cell
                            // is redrawn. Otherwise name, room, bgColor and tag must all match.
                            if (old.classBean?.name != null) {
                                isSame =
                                    (old.classBean?.name == new.classBean?.name) and (
                                            old.classBean?.room == new.classBean?.room) and (
                                            old.classBean?.bgColor == new.classBean?.bgColor) and (
                                            old.classBean?.tag == new.classBean?.tag)
                            }

                            return isSame
                        }
                    })
                }
            }
        }

        // Set semantics keep each holder only once, even though it is rebound many times.
        mCacheHolder.add(holder)

    }



    /**
     * 根据周数得到周的课程信息
     */
    fun getWeekDate(week: Int): List<SectionEntity>? {
        return classHashMap[week]
    }

    /**
     * 定向更新 ViewItem 的状态
     * [week] 目标周
     * [position] 目标Item
     */
    fun upItemView(week: Int, position: Int) {
        mCacheHolder.forEach { holder ->
            if (holder.adapterPosition + 1 != week) {
                return@forEach
            }
            // These returns, and the one in the else below, leave upItemView entirely because
            // forEach and apply are inline, so later holders are not visited.
            val itemView = holder.itemView as RecyclerView? ?: return
            val classBeanItemAdapter = itemView.adapter as ClassBeanItemAdapter? ?: return
            classBeanItemAdapter.apply {
                // First every highlighted cell in this week is cleared, with a change notification
                // for each one.
                data.filterIsInstance<ClassBeanItemAdapter.ClassShowEntity>()
                    .map { it as ClassBeanItemAdapter.ClassShowEntity }
                    .filter { it.isNow }
                    .forEach {
                        it.isNow = false
                        notifyItemChanged(getItemPosition(it))
                    }
                // Position 0 is excluded, as is any index past the end of the grid's data.
                if (0 < position && data.size > position) {
                    val classBean = getItem(position)
                    // The highlight flag comes from the stored map, looked up with the week number
                    // as its key.
                    val classBean2 = getWeekDate(week)?.get(position)
                    if (classBean is ClassBeanItemAdapter.ClassShowEntity) {
                        if (classBean2 == null || classBean2 is ClassBeanItemAdapter.ClassShowEntity) {
                            // Copies the stored isNow. For example, in week 3 cell 9 is
                            // highlighted only if the stored cell 9 has isNow set to true. A
                            // missing stored week gives false.
                            classBean.isNow =
                                (classBean2 as? ClassBeanItemAdapter.ClassShowEntity)?.isNow
                                    ?: false
                            // Cells without a course are never highlighted.
                            if (classBean.classBean == null) {
                                classBean.isNow = false
                            }
                        }
                    }

                    notifyItemChanged(position)
                } else {
                    return
                }
            }
        }
    }


    /**
     * 更新全部 ViewHeader 的数据
     */
    fun setAllDate(list: Map<Int, List<SectionEntity>>) {
        // The map is replaced wholesale, so weeks absent from list lose their data.
        classHashMap.clear()
        classHashMap.putAll(list)
        val hashSet = HashSet<Int>()
        mCacheHolder.forEach { holder ->
            val adapterPosition = holder.adapterPosition
            // Several cached holders can report the same position, such as -1 once unbound, and
            // only the first one per position is updated. A holder whose position has no entry in
            // list gets null.
            if (hashSet.add(adapterPosition)) {
                val item = list[adapterPosition]
                val classList = holder.itemView as RecyclerView?
                val itemAdapter = classList?.adapter as ClassBeanItemAdapter?
                itemAdapter?.setDiffNewData(item?.toMutableList())
                itemAdapter?.showWeek = adapterPosition + 1
            }
        }
    }

    /**
     * 刷新 ViewHeader
     */
    fun refreshPage(currentItem: Int?) {
        // A null page is ignored. Otherwise the rebind rebuilds that week's grid and adapter from
        // the stored map.
        currentItem ?: return
        notifyItemChanged(currentItem)
    }

    /**
     * Resets the grid of the page at 0-based currentItem to its first cell; holders at other
     * positions are left as they are.
     */
    fun selectIndex(currentItem: Int) {
        mCacheHolder.forEach { holder ->
            if (holder.adapterPosition == currentItem) {
                val classList = holder.itemView as RecyclerView
                (classList.layoutManager as GridLayoutManager).scrollToPosition(0)
            }
        }
    }
}
