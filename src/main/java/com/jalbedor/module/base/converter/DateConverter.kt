/*
 * Converts between Date and epoch-millisecond Long values, each method undoing the other.
 */
package com.jalbedor.module.base.converter

import java.util.Date

// Date 与毫秒时间戳之间的类型转换
class DateConverter {
    fun revertDate(value: Long): Date {
        return Date(value)
    }

    fun converterDate(value: Date): Long {
        return value.time
    }
}
