// Stand-in for the CalendarProviderManager library's CalendarEvent: one event of the app's
// calendar. advanceTime is the reminder's lead in minutes; a non-empty rRule makes the event
// repeat, with duration as its ISO 8601 length (end - start when unset).
package com.kyle.calendarprovider.calendar

class CalendarEvent(
    var title: String?,
    var description: String?,
    var eventLocation: String?,
    var start: Long,
    var end: Long,
    var advanceTime: Int,
    var rRule: String?,
) {
    var id: Long = 0
    var duration: String? = null
}
