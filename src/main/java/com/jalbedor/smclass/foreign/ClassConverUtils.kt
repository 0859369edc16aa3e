/*
 * Normalizes week lists such as "1-8", "1-15单", "2-16双" or "3、5" into the form "_1_2_3_", which
 * the importers store on each ClassBean.
 */
package com.jalbedor.smclass.foreign

import com.jalbedor.module.base.utils.isInteger

object ClassConverUtils {
    /**
     * 将字符串格式的周数数据转换为统一的标准格式
     */
    fun readWeeks(weeks: String): String {
        // Text already wrapped in underscores counts as normalized and is returned untouched.
        if (weeks.startsWith("_") and weeks.endsWith("_")) return weeks//无需转换

        val weeksList = mutableListOf<Int>()
        weeks.replace("、", ",")
            .replace(" ", "")
            .split(",")
            .forEach {
                // A token ending in 单 keeps odd weeks and one ending in 双 keeps even weeks: the
                // start is bumped to the right parity and stepped by 2, so "2-7单" gives 3, 5, 7; a
                // plain "a-b" adds every week, a lone integer adds itself, and any other token is
                // dropped.
                if (it.endsWith("单")) {
                    (it.substring(0, it.length - 1)
                        .split("-").let { strs -> strs[0].toInt()..strs[1].toInt() })
                        .let { ints ->
                            (if (ints.first % 2 == 0) ints.first + 1 else ints.first)
                                .rangeTo(ints.last)
                                .step(2)
                                .forEach { int ->
                                    weeksList.add(int)
                                }
                        }
                } else if (it.endsWith("双")) {
                    (it.substring(0, it.length - 1)
                        .split("-").let { strs -> strs[0].toInt()..strs[1].toInt() })
                        .let { ints ->
                            (if (ints.first % 2 == 1) ints.first + 1 else ints.first)
                                .rangeTo(ints.last)
                                .step(2)
                                .forEach { int ->
                                    weeksList.add(int)
                                }
                        }
                } else if (it.contains("-")) {
                    (it.split("-"))
                        .let { strs -> strs[0].toInt()..strs[1].toInt() }
                        .let { rang ->
                            rang.forEach { int ->
                                weeksList.add(int)
                            }
                        }
                } else if (it.isInteger()) {
                    weeksList.add(it.toInt())
                }
            }
        // Duplicates are removed and the weeks sorted, so "5,1-3单" yields "_1_3_5_"; a malformed
        // range such as "1-" or "5单" throws instead.
        return "_${weeksList.toMutableSet().sorted().joinToString("_")}_"
    }

    fun writeWeeks(weeks: String): String {
       return weeks
    }
}
