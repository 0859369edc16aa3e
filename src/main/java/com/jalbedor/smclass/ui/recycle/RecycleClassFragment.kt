/*
 * Shows cached class records for the current semester as a list, one row per group of classes that
 * share weeks, name, room, tag, colour and node % 10. loadData reads the semester and the cache
 * rows inside ThreadUtils.backToMain, merges them with mergeClassBean and passes the groups to
 * setNewData. Each row has an edit button that restores the group through ClassBeanUtils.saveData,
 * and a delete button that asks for confirmation. Both buttons then delete the group's rows from
 * the cache database and remove the row from the adapter.
 */
package com.jalbedor.smclass.ui.recycle

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.ui.fragment.TempListFragment
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DataRuleUtils
import com.xuexiang.xui.widget.toast.XToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class RecycleClassFragment : TempListFragment<List<ClassBean>>() {

    /**
     * Set in loadData; convert reads its maxWeek and falls back to 25 while it is null.
     */
    private var semesterBean: SemesterBean? = null
    private var loadTimes: List<SemesterTimeBean>? = null

    override fun getAdapter(): BaseQuickAdapter<List<ClassBean>, BaseViewHolder> {
        return object : BaseQuickAdapter<List<ClassBean>, BaseViewHolder>(R.layout.class_adapter_recycle_list),
            UpFetchModule {
            init {
                addChildClickViewIds(R.id.class_item_edit, R.id.class_item_del)
            }

            override fun convert(helper: BaseViewHolder, item: List<ClassBean>) {
                // Rows come from mergeClassBean, where every group starts with one bean, so the
                // first bean carries the fields the group shares.
                val bean = item.firstOrNull()
                helper.setText(R.id.class_item_name, bean?.name)
                helper.setText(R.id.class_item_room, bean?.room)
                helper.setText(
                    R.id.class_item_weeks,
                    DataRuleUtils.weeksShow(bean?.weeks ?: "", semesterBean?.maxWeek ?: 25)
                )
                // Collects one node per bean, so a group with nodes 3 and 4 is shown through
                // nodeShow([3, 4]).
                val nodes = ArrayList<Int>().apply {
                    item.forEach {
                        add(it.node)
                    }
                }
                helper.setText(R.id.class_item_node, DataRuleUtils.nodeShow(nodes))
                helper.setText(R.id.class_item_teacher, bean?.tag)
            }
        }
    }


    override fun configAdapter(adapter: BaseQuickAdapter<List<ClassBean>, BaseViewHolder>?) {
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (MMKVUtils.getBoolean("class_title_lock", false)) {
                XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
                return@setOnItemChildClickListener
            }
            // The cast holds for rows built by mergeClassBean, whose groups are created with
            // mutableListOf.
            val beans = adapter.getItem(position) as MutableList<ClassBean>
            when (view.id) {
                R.id.class_item_edit -> {
                    ClassBeanUtils.saveData(beans) { isOk ->
                        if (isOk) {
                            // runBlocking waits on the IO dispatcher until every row is deleted,
                            // so the adapter row is removed only after the database is updated.
                            runBlocking(Dispatchers.IO) {
                                for (bean in beans) {
                                    ClassDB.cacheDb.classDaoImpl().delete(bean)
                                }
                            }
                            // The row is found by identity rather than by the click position,
                            // because the list may have changed while the callback was pending.
                            val index = adapter.data.indexOfFirst { it === beans }
                            if (index >= 0) {
                                adapter.removeAt(index)
                            }
                            TagUtils.tryUp("btn_recycle_recover:success")
                        } else {
                            TagUtils.tryUp("btn_recycle_recover:error")
                        }
                    }
                }
                R.id.class_item_del -> {
                    activity?.let {
                        MaterialDialog(it).show {
                            title(text = "是否删除该历史记录")
                            negativeButton {}
                            positiveButton {
                                // The first block deletes the group's rows and refreshes the
                                // calendar; the second block, passed separately, updates the
                                // adapter.
                                ThreadUtils.backToMain({
                                    for (bean in beans) {
                                        ClassDB.cacheDb.classDaoImpl().delete(bean)
                                    }
                                    AlertReminderUtils.refreshCalendar()
                                }, {
                                    val index = adapter.data.indexOfFirst { it === beans }
                                    if (index >= 0) {
                                        adapter.removeAt(index)
                                    }
                                })
                            }
                        }
                    }

                }
            }
        }
        adapter?.setEmptyView(R.layout.class_recycle_empty)
    }

    override fun loadData(page: Int) {
        ThreadUtils.backToMain(
            {
                // With no semester the first block yields null, and the list is then cleared
                // through setNewData(ArrayList()).
                semesterBean = ClassDB.db.semesterDao().get()
                semesterBean?.let {
                    loadTimes = SemesterTimeFile.bean.get().load(it)
                    val beans =
                        ClassDB.cacheDb.classDaoImpl()
                            .getFromSemester(it.id, System.currentTimeMillis() - ClassDB.cacheTime)
                    mergeClassBean(beans)
                }
            }
        ) {
            if (it != null) {
                setNewData(it)
            } else {
                setNewData(ArrayList())
            }
        }
    }

    /**
     * 合并相同课程
     */
    private fun mergeClassBean(classBeans: List<ClassBean>): MutableList<List<ClassBean>> {
        val tmpMap = LinkedHashMap<String, MutableList<ClassBean>>()
        classBeans.forEach {
            // No separator sits between bgColor and the node digit, and node % 10 maps nodes 3 and
            // 13 to the same digit, so such classes fall into one group.
            val md5 =
                EncryptUtils.encryptMD5ToString("${it.weeks}:${it.name}:${it.room}:${it.tag}:${it.bgColor}${it.node % 10}")
            // LinkedHashMap keeps groups in the order their first bean was seen.
            if (tmpMap.containsKey(md5)) {
                tmpMap[md5]?.add(it)
            } else {
                tmpMap[md5] = mutableListOf(it)
            }
        }
        return ArrayList<List<ClassBean>>().apply {
            addAll(tmpMap.values)
            if (size > 1) {
                // Sorts groups by the time of their first bean, newest first; with one group or
                // none, nothing is sorted.
                sortBy {
                    -it.first().time
                }
            }
        }
    }
}
