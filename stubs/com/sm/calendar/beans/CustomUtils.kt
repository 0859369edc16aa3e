// Stand-in for the "sm calendar" library's CustomUtils: the holiday source is not known, so only the
// public holidays on fixed Gregorian dates are computed (no lunar-calendar holidays, no make-up days).
package com.sm.calendar.beans

object CustomUtils {
    /** Adds the fixed-date holidays of [year] (e.g. "2024") to [list], then runs [callback]. */
    @JvmStatic
    fun loadHoliday(list: MutableList<HolidayBean.Holiday>, year: String, callback: Runnable) {
        year.toIntOrNull()?.let { y ->
            val days = mutableListOf("元旦" to "01-01", "劳动节" to "05-01")
            // the second Labour Day holiday applies from 2025
            if (y >= 2025) days += "劳动节" to "05-02"
            days += listOf("国庆节" to "10-01", "国庆节" to "10-02", "国庆节" to "10-03")
            days.forEach { (name, day) -> list += HolidayBean.Holiday(name, "%04d-%s".format(y, day), true) }
        }
        callback.run()
    }
}
