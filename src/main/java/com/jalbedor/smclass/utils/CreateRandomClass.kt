/*
 * Replaces every class of the current semester with random sample data. For each outer value 1 to
 * 32 plus -1 and each day 1 to 7, it builds a class bean whose text fields are random curriculum
 * names and whose color is a random key. It inserts each bean and finally posts the semester so
 * observers reload.
 */
package com.jalbedor.smclass.utils

import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.db.CurriculumDB
import com.jalbedor.smclass.live.DataLive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object CreateRandomClass {
    fun create(){
        // Blocks the calling thread until all deletes and inserts finish; if no semester is
        // returned, nothing changes.
        runBlocking(Dispatchers.IO) {
            ClassDB.db.semesterDao().get()?.let { semester ->
                val bean = semester
                val beans = ClassDB.db.classDaoImpl().getFromSemester(bean.id)
                beans.forEach {
                    ClassDB.db.classDaoImpl().delete(it)
                }
                val colors = Colors.textColorMapAll.keys
                (1..32).toMutableList().also {
                    it.add(-1)
                }.flatMap { week ->
                    (1..7).map {
                        // Tens hold the outer value and units the day: 3 and day 2 give 32, while
                        // -1 and day 2 give -12, whose t / 10 is -1, shown as 早 by nodeShow.
                        val t = if (week > 0) week * 10 + it else week * 10 - it
                        // Each class covers weeks 1 to maxWeek, so maxWeek 3 gives "_1_2_3_";
                        // random() throws if the curriculum list is empty.
                        ClassBeanUtils.createNodeClassBean(t).run {
                            copy(
                                name = CurriculumDB
                                    .db
                                    .get()
                                    .curriculum()
                                    .random()
                                    .name,
                                room = CurriculumDB
                                    .db
                                    .get()
                                    .curriculum()
                                    .random()
                                    .name,
                                bgColor = colors.random(),
                                semesterId = semester.id,
                                weeks = (1..bean.maxWeek).joinToString("_", prefix = "_", postfix = "_"),
                                remarks = CurriculumDB.db.get().curriculum().random().name,
                                tag = CurriculumDB.db.get().curriculum().random().name
                            )
                        }
                    }
                }.forEach {
                    ClassDB.db.classDaoImpl().insert(it)
                }
                DataLive.semesterLive.postValue(bean)
            }
        }
    }
}
