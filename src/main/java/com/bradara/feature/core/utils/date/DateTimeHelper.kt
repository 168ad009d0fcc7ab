/*
 * Calendar-based date helpers that work in the device's default time zone. They count whole days
 * between dates and turn an article's date into a relative label or a formatted date. They also
 * find the Sunday and Saturday around a date, test whether a date is today, yesterday or tomorrow,
 * and give the millisecond start of a date's day. Each method builds its own Calendar instances
 * from Calendar.getInstance, so calls share no state and can run in any order.
 */
package com.bradara.feature.core.utils.date

import android.content.Context
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.uel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

object DateTimeHelper {

    //region ================== Days Difference ==================

    fun daysBetween(startDate: Date, endDate: Date): Int {
        val startCalendar = Calendar.getInstance().apply {
            time = startDate
        }
        val endCalendar = Calendar.getInstance().apply {
            time = endDate
        }
        val startMillis = startCalendar.timeInMillis
        val endMillis = endCalendar.timeInMillis

        // Gives the absolute gap in whole 24-hour blocks, so it counts elapsed time rather than
        // calendar days. For example, 23:00 to 01:00 the next day gives 0, and 47 hours apart
        // gives 1.
        return (abs(endMillis - startMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    //endregion

    //region ================== Formatter ==================

    fun formatArticleTime(context: Context, articleDate: Date, dateFormat: String?): String {
        val now = Calendar.getInstance()
        val articleDateCalendar = Calendar.getInstance().apply { time = articleDate }

        // Seconds and milliseconds are cleared on both calendars first, so diff measures whole
        // minutes between them.
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        articleDateCalendar.set(Calendar.SECOND, 0)
        articleDateCalendar.set(Calendar.MILLISECOND, 0)

        val diff = now.timeInMillis - articleDateCalendar.timeInMillis

        // Both calendars are then moved to midnight, so diffInDays counts calendar days rather
        // than elapsed time. An article from 23:00 yesterday read at 08:00 today gives diffInDays
        // 1.
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        articleDateCalendar[Calendar.HOUR_OF_DAY] = 0
        articleDateCalendar[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        articleDateCalendar[Calendar.SECOND] = 0
        articleDateCalendar[Calendar.MILLISECOND] = 0

        val diffInDays = (now.timeInMillis - articleDateCalendar.timeInMillis) / (1000 * 60 * 60 * 24)

        // Branches are tried in order, so elapsed-time labels win over day labels: an article from
        // 23:50 read at 00:20 is "30 minutes ago", not "yesterday". A future article makes diff
        // and diffInDays negative, so it falls through to the formatted date.
        return when {
            diff >= 0 && diff < 1000 * 60 * 60 -> { // Below 1 hour
                val minutes = diff / (1000 * 60)
                context.resources.getQuantityString(
                    R.plurals.core_lib_article_time_minutes_ago,
                    minutes.toFloat().roundToInt(),
                    minutes.toFloat().roundToInt()
                )
            }
            // Hours are truncated, so an age of 9 hours 59 minutes reads as 9 hours.
            diff >= 0 && diff < 1000 * 60 * 60 * 10 -> { // Above 1 hour and below 10 hours
                val hours = diff / (1000 * 60 * 60)
                context.resources.getQuantityString(
                    R.plurals.core_lib_article_time_hours_ago,
                    hours.toFloat().roundToInt(),
                    hours.toFloat().roundToInt()
                )
            }
            // An article between 10 and 24 hours old that is still on the same calendar day as now
            // gives "today". Within 24 hours, DAY_OF_YEAR alone is enough to tell the same day
            // from the previous one.
            diff >= 0 && diff < 1000 * 60 * 60 * 24 && now[Calendar.DAY_OF_YEAR] == articleDateCalendar[Calendar.DAY_OF_YEAR] -> {
                // Same day
                context.getString(R.string.core_lib_article_time_today)
            }
            diffInDays == 1L -> { // is Yesterday
                context.getString(R.string.core_lib_article_time_yesterday)
            }
            // Covers an article two calendar days back whatever the hour, for example one from
            // Monday read on Wednesday.
            diffInDays == 2L -> { // Two days ago though NOT during same day
                context.getString(R.string.core_lib_article_time_two_days_ago)
            }
            else -> { // Older than one day
                // Anything older, or dated in the future, is formatted with the caller's pattern
                // and the locale from LanguageHelper.
                val dateFormatter = SimpleDateFormat(dateFormat, LanguageHelper.getLocale())
                dateFormatter.format(articleDate)
            }
        }
    }

    //endregion

    //region ================== Start/End Of Week ==================

    fun startOfWeek(date: Date): Date {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Steps back one day at a time until it reaches Sunday, whatever the locale's first
        // weekday is. A Sunday is returned unchanged. The time of day is kept, so the result is
        // not midnight.
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_WEEK, -1)
        }
        return calendar.time
    }

    /**
     * Like startOfWeek, keeps the input's time of day, so the two results bracket a
     * Sunday-to-Saturday week at the same clock time rather than at day boundaries.
     */
    fun endOfWeek(date: Date): Date {
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Walks forward to the Saturday that ends the week startOfWeek starts on Sunday. A Saturday
        // is returned unchanged.
        while (calendar[Calendar.DAY_OF_WEEK] != Calendar.SATURDAY) {
            calendar.add(Calendar.DAY_OF_WEEK, 1)
        }
        return calendar.time
    }

    //endregion

    //region ================== CounterViews ==================

    interface CounterViewInterface {
    }

    //endregion

    //region ================== Other Utils ==================

    /**
     * Checks if the given date is today, without using Joda Time.
     */
    fun isToday(date: Date?): Boolean {
        date ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date
        val now = Calendar.getInstance()
        // ERA and YEAR are compared as well, because DAY_OF_YEAR alone would match the same day
        // number in any year.
        return calendar[Calendar.ERA] == now[Calendar.ERA] && calendar[Calendar.YEAR] == now[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == now[Calendar.DAY_OF_YEAR]
    }

    /**
     * Checks if the given date, moved forward by one day, falls on today.
     */
    fun isYesterday(date: Date?): Boolean {
        date ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Adding a day rolls over month and year ends, so 31 December becomes 1 January of the
        // next year and still compares correctly against today.
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val yesterday = Calendar.getInstance()
        return calendar[Calendar.ERA] == yesterday[Calendar.ERA] && calendar[Calendar.YEAR] == yesterday[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
    }

    /**
     * Checks if the given date, moved back by one day, falls on today.
     */
    fun isTomorrow(date: Date?): Boolean {
        date ?: return false
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Subtracting a day rolls back across year ends in the same way, so 1 January becomes 31
        // December of the previous year before the comparison.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val tomorrow = Calendar.getInstance()
        return calendar[Calendar.ERA] == tomorrow[Calendar.ERA] && calendar[Calendar.YEAR] == tomorrow[Calendar.YEAR] && calendar[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]
    }

    /**
     * Returns the epoch milliseconds of local midnight at the start of the date's day in the
     * default time zone. Every field from hours down is cleared, so no part of the time of day
     * remains.
     */
    fun startOfDayMillis(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    //endregion
}
