/*
 * Shows one item per teaching week, each a ClassSpaceView holding ClassBeanView blocks for that
 * week's classes. refresh stores the semester and its time slots and rebuilds the week list.
 * convert then loads the week's classes from ClassDB on the IO dispatcher and groups them by name,
 * tag, room, semester, colour and the slot tag from getNodeTag. On the main thread it merges runs
 * of adjacent slots into single views and swaps them into the space through a DiffUtil pass over
 * DiffClassBeanView. convert stops before any query while mSemesterBean is null, so refresh must
 * run with a semester before any blocks appear.
 */
package com.jalbedor.smclass.adapter

import androidx.core.view.children
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.view.ClassBeanView
import com.jalbedor.smclass.view.ClassSpaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.min

/**
 * Items are week numbers; the class_space view of each row hosts that week's blocks.
 */
class Class5Adapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.class_item_5_space, arrayListOf()) {

    var mSemesterBean: SemesterBean? = null
    /**
     * Time slots in display order; their ind values are compared with node / 10 of each class, and
     * their order drives merging and getNodeTag.
     */
    var mSemesterTime: List<SemesterTimeBean>? = null

    /**
     * With a null bean both fields are still replaced but the item list is left unchanged; for
     * maxWeek 3 the items become 1, 2, 3.
     */
    fun refresh(bean: SemesterBean?, times: List<SemesterTimeBean>?) {
        mSemesterBean = bean
        mSemesterTime = times
        if (bean != null) {
            setNewInstance((1 .. bean.maxWeek).toMutableList())
        }
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        val space = holder.getView<ClassSpaceView>(R.id.class_space)
        space.times = mSemesterTime
        space.refreshSize()

        (holder.itemView.getTag(R.id.class_space) as? Job)?.cancel()
        // The line above cancels any load still running for this holder, using the Job kept in the
        // item view's tag. Without it, a recycled holder could receive blocks for the week it
        // showed before.
        val job = CoroutineScope(Dispatchers.IO).launch {
            val semesterId = mSemesterBean?.id ?: return@launch
            // item is the week number, placed into the pattern passed to getFromSemester along
            // with the semester id.
            val data = ClassDB.db.classDao().getFromSemester("%S_${item}S_%", semesterId)

            val realData = linkedMapOf<String, MutableList<ClassBean>>()
            val times = mSemesterTime?.map { it.ind }.orEmpty()
            // Classes whose node / 10 matches no slot are dropped; the key separates classes that
            // differ in any listed field, in slot segment or in node % 10.
            data.filter { times.contains(it.node / 10) }
                .forEach { bean ->
                    val key = String.format("%s_%s_%s_%d_%d", bean.name, bean.tag, bean.room, bean.semesterId, bean.bgColor) + getNodeTag(bean.node, space.times)
                    realData[key]?.also {
                        it.add(bean)
                    } ?: run {
                        realData[key] = mutableListOf(bean)
                    }
                }

            withContext(Dispatchers.Main) {
                // Skips all view work if this bind was cancelled while the query ran.
                if (!isActive) return@withContext
                synchronized(this@Class5Adapter) {
                    val temp = arrayListOf<ClassBeanView>()

                    val spaceTimes = space.times?.map { it.ind } ?: return@withContext
                    realData.values.forEach { list ->
                        list.sortBy { it.node }
                        if (list.size == 1) {
                            val view = createBeanView(item).apply {
                                classBean = list
                            }
                            temp.add(view)
                        } else {
                            // 接在一起的课
                            var view = createBeanView(item).apply {
                                classBean = mutableListOf(list.first())
                            }
                            // Example: slots 1, 2, 3, 4 and nodes 11, 21, 41. 11 starts a view at
                            // position 0, and 21 joins it at position 1. Slot 3 is not 4, so the
                            // view [11, 21] is kept and 41 starts a new view, giving two blocks.
                            var lastTimePos = spaceTimes.indexOf(list.first().node / 10)
                            // 处理多个课，可合并的放在同一个View中
                            list.subList(1, list.size).forEach { bean ->
                                if (lastTimePos != -1 && spaceTimes.getOrNull(lastTimePos + 1) == bean.node / 10) {
                                    view.classBean?.add(bean)
                                    lastTimePos++
                                } else {
                                    temp.add(view)
                                    view = createBeanView(item).apply {
                                        classBean = mutableListOf(bean)
                                    }
                                    lastTimePos = spaceTimes.indexOf(bean.node / 10)
                                }
                            }
                            temp.add(view)
                        }
                    }

                    val includeViews = arrayListOf<ClassBeanView>()
                    space.children.forEach {
                        if (it is ClassBeanView) {
                            includeViews.add(it)
                        }
                    }

                    // On the first fill the new views are added directly without a diff.
                    if (includeViews.isEmpty()) {
                        temp.forEach {
                            space.addView(it)
                        }
                        return@withContext
                    }

                    // Because areItemsTheSame always returns false, no old view is paired with a
                    // new one, so the diff reports only removals and insertions; onMoved and
                    // onChanged stay empty.
                    val diffRes = DiffUtil.calculateDiff(DiffClassBeanView(includeViews, temp))
                    diffRes.dispatchUpdatesTo(object : ListUpdateCallback {
                        override fun onInserted(position: Int, count: Int) {
                            temp.subList(position, min(temp.size, count + position)).forEach {
                                space.addView(it)
                            }
                        }

                        override fun onRemoved(position: Int, count: Int) {
                            includeViews.subList(position, min(includeViews.size, count + position)).forEach {
                                space.removeView(it)
                            }
                        }

                        override fun onMoved(fromPosition: Int, toPosition: Int) {

                        }

                        override fun onChanged(position: Int, count: Int, payload: Any?) {

                        }

                    })
                }
            }
        }
        // Stored so the next convert on this holder can cancel this job.
        holder.itemView.setTag(R.id.class_space, job)
    }

    private fun createBeanView(weekInd: Int): ClassBeanView {
        return ClassBeanView(this.context).apply {
            // Each block records the week it was built for.
            week = weekInd
        }
    }

    /**
     * Walks the slots in order, switching the letter to B after a slot with ind -31 and to C after
     * -30. For inds 1, -31, 4 and node 41 it returns ":B:1"; with no match it uses the last letter
     * reached.
     */
    private fun getNodeTag(node: Int, timeBean: List<SemesterTimeBean>?): String {
        var c = "A"
        timeBean?.forEach {
            if (it.ind == node / 10)  {
                return ":$c:${abs(node % 10)}"
            }
            c = when (it.ind) {
                -31 -> "B"
                -30 -> "C"
                else -> c
            }
        }
        return ":$c:${abs(node % 10)}"
    }

    class DiffClassBeanView(private val oldData: List<ClassBeanView>, private val newData: List<ClassBeanView>): DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }

        /**
         * With every pair unmatched, DiffUtil never consults areContentsTheSame for these lists.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }
}
