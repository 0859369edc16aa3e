package com.jalbedor.smclass.data.file

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jalbedor.module.base.optimization.WeakLazy
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.utils.DateUtils
import java.io.File

/**
 * Each semester's period times live as a JSON list in times/<semester id> under the private
 * directory, the folder MIGRATION_4_TO_5 walks.
 */
class SemesterTimeFile {
    private fun file(bean: SemesterBean) = File(File(SMPathUtils.getPrivate(), "times"), bean.id.toString())

    private fun read(json: String?): MutableList<SemesterTimeBean>? = runCatching {
        GsonUtils.fromJson<MutableList<SemesterTimeBean>>(json, object : TypeToken<MutableList<SemesterTimeBean>>() {}.type)
    }.getOrNull()

    /**
     * A semester without a readable file gets the default times for the stored lesson counts,
     * which are not written until save.
     */
    fun load(bean: SemesterBean): MutableList<SemesterTimeBean> {
        return read(FileIOUtils.readFile2String(file(bean))) ?: MMKVUtils.getString("max_time_class_number", "4_4_0")
            .split("_").map { it.toInt() }.let { createDef(it[0], it[1], it[2], false) }
    }

    fun save(list: MutableList<SemesterTimeBean>, bean: SemesterBean) {
        FileIOUtils.writeFileFromString(file(bean), GsonUtils.toJson(list))
    }

    /**
     * Takes the times from an exported semester.json; a missing or unreadable file changes nothing.
     */
    fun save(json: File, bean: SemesterBean) {
        read(FileIOUtils.readFile2String(json))?.let { save(it, bean) }
    }

    fun del(bean: SemesterBean) {
        FileUtils.delete(file(bean))
    }

    fun hasSelfStudy(list: List<SemesterTimeBean>?): Boolean = list?.any { it.ind in -2..-1 } == true

    fun removeSelfStudy(list: MutableList<SemesterTimeBean>) {
        list.removeAll { it.ind in -2..-1 }
    }

    /**
     * Puts the morning self-study first, ending one break before the first row, and the evening
     * one last, one break after the last row but not before 19:00.
     */
    fun addSelfStudy(list: MutableList<SemesterTimeBean>) {
        if (hasSelfStudy(list)) return
        val len = MMKVUtils.getInt("max_time_class_time", 45)
        val space = MMKVUtils.getInt("max_time_class_time_space", 10)
        val morningEnd = DateUtils.addMinue(list.firstOrNull()?.startTime ?: "08:00", -space)
        list.add(0, SemesterTimeBean(-1, "早", DateUtils.addMinue(morningEnd, -len), morningEnd))
        val eveningStart = DateUtils.addMinue(list.last().endTime, space)
            .let { if (DateUtils.comparisonInt(it, "19:00") < 0) "19:00" else it }
        list.add(SemesterTimeBean(-2, "晚", eveningStart, DateUtils.addMinue(eveningStart, len)))
    }

    companion object {
        val bean: WeakLazy<SemesterTimeFile> = WeakLazy { SemesterTimeFile() }

        /**
         * Default times for am morning, pm afternoon and night evening lessons, starting at 08:00,
         * 14:00 and 19:00, with the stored lesson and break lengths. The afternoon and evening
         * lessons follow a title row (ind -31 and -30) when there are any.
         */
        fun createDef(am: Int, pm: Int, night: Int, selfStudy: Boolean): MutableList<SemesterTimeBean> {
            val len = MMKVUtils.getInt("max_time_class_time", 45)
            val space = MMKVUtils.getInt("max_time_class_time_space", 10)
            val list = mutableListOf<SemesterTimeBean>()
            listOf(Triple(am, "08:00", ""), Triple(pm, "14:00", "下午"), Triple(night, "19:00", "晚上"))
                .forEachIndexed { i, (count, start, title) ->
                    if (count <= 0) return@forEachIndexed
                    if (i > 0) {
                        val end = list.lastOrNull()?.endTime ?: "00:00"
                        list.add(SemesterTimeBean(-32 + i, title, end, end))
                    }
                    var time = start
                    repeat(count) {
                        val ind = list.count { it.ind > 0 } + 1
                        list.add(SemesterTimeBean(ind, "$ind", time, DateUtils.addMinue(time, len)))
                        time = DateUtils.addMinue(time, len + space)
                    }
                }
            if (selfStudy) bean.get().addSelfStudy(list)
            return list
        }
    }
}
