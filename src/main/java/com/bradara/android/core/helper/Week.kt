/*
 * Wraps a start and an end date as calendars, and counts two weeks as equal when both ends fall on
 * the same day of the same year, whatever the time of day.
 */
package com.bradara.android.core.helper

import java.util.Calendar
import java.util.Date

class Week(startDate: Date, endDate: Date) {

    @JvmField
    val startCalendar: Calendar = Calendar.getInstance().apply { time = startDate }

    @JvmField
    val endCalendar: Calendar = Calendar.getInstance().apply { time = endDate }

    override fun equals(other: Any?): Boolean =
        other != null && other is Week &&
            startCalendar[Calendar.DAY_OF_YEAR] == other.startCalendar[Calendar.DAY_OF_YEAR] &&
            startCalendar[Calendar.YEAR] == other.startCalendar[Calendar.YEAR] &&
            endCalendar[Calendar.DAY_OF_YEAR] == other.endCalendar[Calendar.DAY_OF_YEAR] &&
            endCalendar[Calendar.YEAR] == other.endCalendar[Calendar.YEAR]

    /**
     * Built from the same four fields that equals compares, so equal weeks always hash alike.
     */
    override fun hashCode(): Int {
        var result = startCalendar[Calendar.DAY_OF_YEAR] + startCalendar[Calendar.YEAR]
        result = 31 * result + endCalendar[Calendar.DAY_OF_YEAR]
        result += endCalendar[Calendar.YEAR]
        return result
    }
}
