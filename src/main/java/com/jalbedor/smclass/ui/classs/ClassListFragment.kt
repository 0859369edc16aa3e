/*
 * Shows a semester's courses as rows, with one row for each group of class entries that share
 * weeks, name, room, tag, colour and node % 10. load reads the stored semester and the classes,
 * mergeClassBean groups them, and the groups become the adapter data. Each row has edit and delete
 * buttons, which do nothing while the class_title_lock flag is on. Edit opens AddClass2Activity
 * with the group, and delete removes every entry of the group from the database and then removes
 * the row.
 */
package com.jalbedor.smclass.ui.classs

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.chad.library.adapter.base.BaseQuickAdapter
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
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.utils.DataRuleUtils
import com.xuexiang.xui.widget.toast.XToast

class ClassListFragment : TempListFragment<List<ClassBean>>() {
    /**
     * Set in load; its maxWeek bounds the weeks text, and 25 is used while it is null.
     */
    private var semesterBean: SemesterBean? = null
    private var loadTimes: List<SemesterTimeBean>? = null


    override fun getAdapter(): BaseQuickAdapter<List<ClassBean>, BaseViewHolder> {
        return object :
            BaseQuickAdapter<List<ClassBean>, BaseViewHolder>(R.layout.class_adapter_class_list) {
            init {
                addChildClickViewIds(R.id.class_item_edit, R.id.class_item_del)
            }

            override fun convert(helper: BaseViewHolder, item: List<ClassBean>) {
                // Name, room, weeks and tag come from the first entry only, because every entry in
                // a group has the same values for these; an empty group gives null text.
                val first = item.getOrNull(0)
                helper.setText(R.id.class_item_name, first?.name)
                helper.setText(R.id.class_item_room, first?.room)

                helper.setText(
                    R.id.class_item_weeks,
                    DataRuleUtils.weeksShow(
                        first?.weeks ?: "",
                        semesterBean?.maxWeek ?: 25
                    )
                )
                // Every entry adds its node, so a group with nodes 13 and 23 passes [13, 23] to
                // nodeShow.
                helper.setText(R.id.class_item_node, DataRuleUtils.nodeShow(item.map { it.node }))
                helper.setText(R.id.class_item_teacher, first?.tag)
            }

        }
    }

    override fun configAdapter(adapter: BaseQuickAdapter<List<ClassBean>, BaseViewHolder>?) {
        adapter?.setOnItemChildClickListener { _adapter, view, position ->
            if (MMKVUtils.getBoolean("class_title_lock", false)) {
                XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
                return@setOnItemChildClickListener
            }
            // The whole group is used both for editing and for deleting, so one button press acts
            // on all of its entries.
            val list = _adapter.getItem(position) as MutableList<ClassBean>

            when (view.id) {
                R.id.class_item_edit -> {
                    val intent = Intent(activity, AddClass2Activity::class.java)
                    intent.putParcelableArrayListExtra("beans", ArrayList(list))
                    startActivity(intent)
                    TagUtils.tryUp("btn_detail_edit:data=${_adapter.getItem(position)}")
                }
                R.id.class_item_del -> {
                    val act = activity ?: return@setOnItemChildClickListener
                    if (MMKVUtils.getBoolean("class_title_lock", false)) return@setOnItemChildClickListener
                    val materialDialog = MaterialDialog(act)
                    materialDialog.title(text = "是否删除该课程")
                    materialDialog.negativeButton(click = {

                    })
                    // The first block deletes each entry and refreshes calendar reminders, then
                    // the second removes the row at the position taken when the button was
                    // clicked.
                    materialDialog.positiveButton(click = {
                        ThreadUtils.backToMain(
                            {
                                list.forEach { ClassDB.db.classDao().delete(it) }
                                AlertReminderUtils.refreshCalendar()
                            },
                            {
                                _adapter.removeAt(position)
                            }
                        )
                    })
                    materialDialog.show()
                }
            }
        }
    }

    fun load(bean: SemesterBean?) {
        ThreadUtils.backToMain(
            {
                // The semester that supplies maxWeek comes from semesterDao().get(), but the
                // classes are queried by the id of the bean argument, or by -1 when bean is null.
                // If no semester is stored, the first block returns null and the current list
                // stays.
                semesterBean = ClassDB.db.semesterDao().get()
                semesterBean?.let {
                    loadTimes = SemesterTimeFile.bean.get().load(it)

                    return@backToMain mergeClassBean(
                        ClassDB.db.classDao().getFromSemester(
                            bean?.id ?: -1
                        )
                    )
                }
            },
            {
                if (it != null) {
                    setNewData(it)
                }

            }
        )
    }


    /**
     * 合并课表数据,数据从数据库获取
     * 每门课程取周次、名称、教室、标签、颜色和节次(node % 10)转成MD5作为key,
     * key相同的课程合并为一项,最后按节次排序
     */
    private fun mergeClassBean(classBeans: List<ClassBean>): MutableList<List<ClassBean>> {
        // 用md5 key来分配课程
        val showClass = mutableMapOf<String, MutableList<ClassBean>>()
        // 是否有该课程
        classBeans.forEach {
            // 取有效数据转MD5
            val keyMD5 =
                EncryptUtils.encryptMD5ToString("${it.weeks}:${it.name}:${it.room}:${it.tag}:${it.bgColor}${it.node % 10}")
            // bgColor and node % 10 are joined with no separator, and only the last digit of node
            // counts, so nodes 13 and 23 with the other fields equal fall into one group.
            if (showClass.containsKey(keyMD5)) {
                showClass[keyMD5]?.add(it)
            } else {
                showClass[keyMD5] = mutableListOf(it)
            }
        }
        val list = ArrayList<List<ClassBean>>()
        list.addAll(showClass.values)
        // Groups are ordered by their first entry's node % 10. mutableMapOf keeps insertion order
        // and sortBy is stable, so ties stay in the order they first appeared.
        if (list.size > 1) list.sortBy { it.first().node % 10 }
        return list
    }

}
