// Stand-in for the CalendarProviderManager library: the app's own local calendar account and its
// events and reminders, through CalendarContract and the ContentResolver.
package com.kyle.calendarprovider.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import androidx.core.content.ContextCompat
import java.util.TimeZone

object CalendarProviderManager {
    private const val ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL
    private const val ACCOUNT_SELECTION = Calendars.ACCOUNT_NAME + "=? AND " + Calendars.ACCOUNT_TYPE + "=?"

    private fun accountName(context: Context) = context.packageName

    private fun asSyncAdapter(uri: Uri, context: Context) = uri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(Calendars.ACCOUNT_NAME, accountName(context))
        .appendQueryParameter(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE).build()

    private fun hasPermission(context: Context) =
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** The id of the app's calendar, created if missing; -1 when it cannot be read or made. */
    @JvmStatic
    fun obtainCalendarAccountID(context: Context): Long = try {
        val resolver = context.contentResolver
        val existing = resolver.query(
            Calendars.CONTENT_URI, arrayOf(Calendars._ID), ACCOUNT_SELECTION,
            arrayOf(accountName(context), ACCOUNT_TYPE), null
        )?.use { if (it.moveToFirst()) it.getLong(0) else -1L } ?: -1L
        if (existing >= 0) existing else {
            val label = context.applicationInfo.loadLabel(context.packageManager).toString()
            val values = ContentValues().apply {
                put(Calendars.ACCOUNT_NAME, accountName(context))
                put(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                put(Calendars.NAME, label)
                put(Calendars.CALENDAR_DISPLAY_NAME, label)
                put(Calendars.OWNER_ACCOUNT, accountName(context))
                put(Calendars.CALENDAR_COLOR, Color.BLUE)
                put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
                put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
                put(Calendars.VISIBLE, 1)
                put(Calendars.SYNC_EVENTS, 1)
            }
            resolver.insert(asSyncAdapter(Calendars.CONTENT_URI, context), values)?.let { ContentUris.parseId(it) } ?: -1L
        }
    } catch (e: Exception) {
        -1L
    }

    /** 0 when the event and its reminder were added, -1 without calendar permission, -2 on failure. */
    @JvmStatic
    fun addCalendarEvent(context: Context, event: CalendarEvent): Int {
        if (!hasPermission(context)) return -1
        val calId = obtainCalendarAccountID(context)
        if (calId < 0) return -2
        return try {
            val values = ContentValues().apply {
                put(Events.CALENDAR_ID, calId)
                put(Events.TITLE, event.title)
                put(Events.DESCRIPTION, event.description)
                put(Events.EVENT_LOCATION, event.eventLocation)
                put(Events.DTSTART, event.start)
                put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(Events.HAS_ALARM, 1)
                if (event.rRule.isNullOrEmpty()) {
                    put(Events.DTEND, event.end)
                } else {
                    put(Events.RRULE, event.rRule)
                    put(Events.DURATION, event.duration ?: "PT${(event.end - event.start) / 1000}S")
                }
            }
            val resolver = context.contentResolver
            val eventId = resolver.insert(Events.CONTENT_URI, values)?.let { ContentUris.parseId(it) } ?: return -2
            val reminder = ContentValues().apply {
                put(Reminders.EVENT_ID, eventId)
                put(Reminders.MINUTES, event.advanceTime)
                put(Reminders.METHOD, Reminders.METHOD_ALERT)
            }
            if (resolver.insert(Reminders.CONTENT_URI, reminder) == null) -2 else 0
        } catch (e: Exception) {
            -2
        }
    }

    /** The number of events deleted, -2 on failure. */
    @JvmStatic
    fun deleteCalendarEvent(context: Context, eventId: Long): Int = try {
        context.contentResolver.delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null)
    } catch (e: Exception) {
        -2
    }

    /** The events of the calendar, or null when it cannot be read. */
    @JvmStatic
    fun queryAccountEvent(context: Context, calId: Long): List<CalendarEvent>? {
        if (calId < 0) return null
        return try {
            context.contentResolver.query(
                Events.CONTENT_URI,
                arrayOf(Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION,
                    Events.DTSTART, Events.DTEND, Events.RRULE, Events.DURATION),
                Events.CALENDAR_ID + "=?", arrayOf(calId.toString()), null
            )?.use {
                val events = ArrayList<CalendarEvent>()
                while (it.moveToNext()) {
                    events += CalendarEvent(
                        it.getString(1), it.getString(2), it.getString(3),
                        it.getLong(4), it.getLong(5), 0, it.getString(6)
                    ).apply {
                        id = it.getLong(0)
                        duration = it.getString(7)
                    }
                }
                events
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Removes the app's calendar (and with it its events); the number of calendars deleted, -2 on failure. */
    @JvmStatic
    fun deleteCalendarAccountByName(context: Context): Int = try {
        context.contentResolver.delete(
            asSyncAdapter(Calendars.CONTENT_URI, context), ACCOUNT_SELECTION,
            arrayOf(accountName(context), ACCOUNT_TYPE)
        )
    } catch (e: Exception) {
        -2
    }
}
