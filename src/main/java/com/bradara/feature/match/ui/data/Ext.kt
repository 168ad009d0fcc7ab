/*
 * Date helpers that work through a Calendar in the device's default time zone and locale.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Clears hour, minute and second but keeps milliseconds, so 14:30:12.345 becomes 00:00:00.345 on
 * the same day.
 */
fun Date.startOfDay(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.time
}

/**
 * Sets 23:59:59 on the same day, again keeping the receiver's milliseconds.
 */
fun Date.endOfDay(): Date {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    return calendar.time
}

/**
 * Compares year and day-of-year, so clock times are ignored.
 */
fun Date.isSameDay(other: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.time = this
    calendar2.time = other

    return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
            calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

/**
 * Builds a new formatter on each call and writes year-month-day separated by dashes.
 */
fun Date.formatIsoDate(): String {
    val formatter = SimpleDateFormat("yyyy-MM-dd", LocalePreferences.locale)
    return formatter.format(this)
}
