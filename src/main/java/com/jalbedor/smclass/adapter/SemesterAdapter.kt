/*
 * Shows semesters as a mixed list of title rows (type 1) and semester rows (type 2). Edit mode and
 * mSelectId decide which icons each semester row shows, and changing either one triggers a full
 * rebind. The child click ids registered in init let the host's child-click listener handle
 * delete, select, unselect and name taps.
 */
package com.jalbedor.smclass.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.SemesterBean

class SemesterAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf<MultiItemEntity>()) {

    init {
        addItemType(1, R.layout.class_adapter_semester_title)
        addItemType(2, R.layout.class_adapter_semester_content)

        addChildClickViewIds(
            R.id.semester_content_del,
            R.id.semester_content_unselect,
            R.id.semester_content_select,
            R.id.semester_content_name
        )
    }

    private var isEdit = false

    fun isEdit() = isEdit

    fun setEdit(e: Boolean) {
        isEdit = e
        notifyDataSetChanged()
    }

    var mSelectId: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * With mSelectId 3 and edit mode off, the row whose bean id is 3 shows the select icon and
     * every other row shows the unselect icon. In edit mode both icons are hidden and only the
     * delete icon shows. When mSelectId is null, every row shows the unselect icon.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            1 -> {
                // These casts depend on each entity class reporting a fixed itemType, so a type-1
                // item that is not a SemesterTitle would throw.
                item as SemesterAdapter.SemesterTitle
                helper.setText(R.id.semester_item_title, item.title)
            }
            2 -> {
                item as SemesterAdapter.SemesterContent
                helper.setText(R.id.semester_content_name, item.bean.name)
                helper.setGone(
                    R.id.semester_content_select,
                    isEdit || mSelectId == null || mSelectId != item.bean.id
                )
                helper.setGone(
                    R.id.semester_content_unselect,
                    isEdit || (mSelectId != null && mSelectId == item.bean.id)
                )
                helper.setGone(R.id.semester_content_del, isEdit.not())
                // Arguments fill the placeholders in order: size, startDay, then maxWeek; %d needs
                // maxWeek to be an integral type.
                helper.setText(
                    R.id.semester_content_time,
                    String.format(
                        "开学时间：%s年%s 周数：%d周",
                        item.bean.size, item.bean.startDay, item.bean.maxWeek
                    )
                )
            }
        }
    }

    data class SemesterTitle(val title: String) : MultiItemEntity {
        override val itemType: Int
            get() {
                return 1
            }
    }

    data class SemesterContent(var bean: SemesterBean) : MultiItemEntity {
        override val itemType: Int
            get() = 2
    }
}
