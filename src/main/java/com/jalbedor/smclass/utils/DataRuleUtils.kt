package com.jalbedor.smclass.utils

import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.smclass.data.SemesterTimeBean
import kotlin.math.abs

object DataRuleUtils {
    fun weeksShow(weeksp: String, maxWeek: Int): String {
        // Keeps only non-empty tokens up to maxWeek, wrapped as "_a_b_": "_1_3_40_" with maxWeek
        // 20 becomes "_1_3_". A non-numeric token throws.
        var weeks = "_" + weeksp.split("_")
            .filter { it.isNotEmpty() && it.toInt() <= maxWeek }
            .joinToString("_") + "_"
        // Passes only when every odd week up to maxWeek is present and nothing else is, so "_1_3_"
        // with maxWeek 4 gives "单周".
        run {//检测单双周
            val all = mutableListOf<Int>()
            for (i in 1..maxWeek step 2) {
                if (!weeks.contains("_${i}_")) {
                    return@run
                }
                all.add(i)
            }
            if (all.size == weeks.split("_").size - 2) return "单周"
        }
        run {//检测单双周
            val all = mutableListOf<Int>()
            for (i in 2..maxWeek step 2) {
                if (!weeks.contains("_${i}_")) {
                    return@run
                }
                all.add(i)
            }
            if (all.size == weeks.split("_").size - 2) return "双周"
        }
        // Groups the sorted weeks into runs of consecutive numbers, so 1,2,3,5 gives "1-3周,5周".
        weeks.split("_").filter { it.isNotEmpty() }.map { it.toInt() }.sorted().run {
            val list = mutableListOf<MutableList<Int>>()
            forEach { i ->
                if (list.lastOrNull() == null) {
                    list.add(mutableListOf())
                }
                list.last().run {
                    if (isEmpty()) {
                        add(i)
                    } else {
                        if (i - last() == 1) {
                            add(i)
                        } else {
                            list.add(mutableListOf(i))
                        }
                    }
                }
            }
            val s = StringBuffer()
            list.forEach { it ->
                when (it.size) {
                    1 -> s.append(",%d周".format(it.first()))
                    else -> s.append(",%d-%d周".format(it.first(), it.last().let { if (it > maxWeek) maxWeek else it }))
                }
            }
            return if (s.isEmpty()) {
                weeks.let {
                    if (it.length > 1) {
                        it.substring(1, it.length - 1).replace("_", ",") + "周"
                    } else {
                        ""
                    }
                }
            } else s.substring(1)
        }
    }

    fun nodeShow(node: List<Int>): CharSequence {
        val s = StringBuffer()
        if (node.isEmpty()) return ""
        // Each value packs a node and a day, so -12 is day 2, node -1.
        val days = node.map { abs(it % 10) }.toSortedSet()
        days.forEach { mutableIndex ->
            s.append(
                "周${
                    mutableIndex.let {
                        when (it) {
                            1 -> "一"
                            2 -> "二"
                            3 -> "三"
                            4 -> "四"
                            5 -> "五"
                            6 -> "六"
                            7 -> "日"
                            else -> ""
                        }
                    }
                }"
            )
            node.filter {
                abs(it % 10).equals(mutableIndex)
            }.map {
                it / 10
            }.toSortedSet().toMutableList().apply {
                // Nodes -1 and -2 are the early and evening slots. Only non-negative nodes are
                // numbered.
                if (contains(-1)) {
                    s.append(" 早")
                }
                if (contains(-2)) {
                    s.append(" 晚")
                }
                filter { it >= 0 }.apply {
                    if (isNotEmpty()) {
                        if (size == 1) {
                            s.append(" 第${first()}节课")
                        } else {
                            // The sorted set has no duplicates, so a size equal to the span means
                            // the nodes are contiguous: 3,4,5 prints a range, 1,3 a list.
                            if (size == (last() - first() + 1)) {
                                s.append(" 第${first()}节课到第${last()}节课")
                            } else {
                                s.append(" 第${joinToString(",")}节课")
                            }
                        }
                    }
                }
                // Separates days, with none after the last day.
                if (days.last() != mutableIndex) {
                    s.append(", ")
                }
            }
        }
        return s.toString()
    }

    fun nodeShow(node: Int, loadTimes: List<SemesterTimeBean>?): CharSequence {
        // Without times the label is always empty.
        if (loadTimes != null) {
            val week = StringBuilder().run {
                append("周")
                append(
                    when (abs(node % 10)) {
                        1 -> "一"
                        2 -> "二"
                        3 -> "三"
                        4 -> "四"
                        5 -> "五"
                        6 -> "六"
                        7 -> "日"
                        else -> ""
                    }
                )
                append(" ")
                toString()
            }
            val time = node / 10
            loadTimes.forEach {
                // The first entry whose ind matches node / 10 decides the text. With no match,
                // only the weekday and a space are returned.
                if (it.ind == time) {
                    return week + when {
                        it.show.isNumber() -> "第${it.ind}节课"
                        else -> "${it.show}自习"
                    }
                }
            }
            return week
        } else {
            return ""
        }
    }
}
