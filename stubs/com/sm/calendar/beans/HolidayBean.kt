// Stand-in for the "sm calendar" library's HolidayBean: a day off (isHoliday) or a make-up working
// day, keyed by its "yyyy-MM-dd" date.
package com.sm.calendar.beans

class HolidayBean {
    class Holiday(val name: String, val date: String, val isHoliday: Boolean)
}
