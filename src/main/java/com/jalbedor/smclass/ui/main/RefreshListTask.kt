package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.jalbedor.smclass.adapter.ClassBeanItemAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB

/**
 * Builds every week's grid for Class4ItemAdapter, keyed by page (week - 1): per time row its time
 * cell and one cell per shown weekday (Saturday and Sunday only with "main_is_show_weekend"); a
 * title row (ind <= -30) is a header across the row. A database read, so not on the main thread.
 */
internal class RefreshListTask(
    private val semester: SemesterBean,
    private val times: List<SemesterTimeBean>
) : () -> Map<Int, List<SectionEntity>> {
    override fun invoke(): Map<Int, List<SectionEntity>> {
        val classes = ClassDB.db.classDao().getFromSemester(semester.id)
        val days = if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) 1..7 else 1..5
        return (1..semester.maxWeek).associate { week ->
            week - 1 to times.flatMap { time ->
                if (time.ind <= -30) listOf<SectionEntity>(ClassBeanItemAdapter.ClassSpaceEntity(time.show))
                else listOf<SectionEntity>(ClassBeanItemAdapter.ClassTimeEntity(time)) + days.map { day ->
                    // A self-study slot (ind < 0) subtracts the day, as ClassBean.node does.
                    val node = if (time.ind < 0) time.ind * 10 - day else time.ind * 10 + day
                    ClassBeanItemAdapter.ClassShowEntity(
                        classes.firstOrNull { it.node == node && it.weeks.contains("_${week}_") }, node
                    )
                }
            }
        }
    }
}
