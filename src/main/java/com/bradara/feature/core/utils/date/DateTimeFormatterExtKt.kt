/*
 * Extension functions that turn a Date into user-facing text. formatPostTime gives a coarse
 * relative age ("just now", then minutes, hours, days, months or years ago) from localized
 * resource strings, measured against the current clock. formatDate gives an absolute date and
 * time, and uses the device's formats when a context is given.
 */
package com.bradara.feature.core.utils.date

import android.content.Context
import android.text.format.DateFormat
import com.bradara.uel.R
import java.util.Calendar
import java.util.Date

fun Date.formatPostTime(context: Context): String {
    var delta = ""

    val now = Calendar.getInstance()
    val cal = Calendar.getInstance()
    cal.time = this

    val resources = context.resources

    // Milliseconds elapsed since the receiver. The value is negative when the date lies in the
    // future, and that case returns an empty string.
    val diff = now.timeInMillis - cal.timeInMillis

    if (diff < 0) {
        delta = ""
    } else if (diff < 1000 * 60) {
        delta = resources.getString(R.string.just_now)
    } else if (diff < 1000 * 60 * 60) {
        // Each unit is truncated, so 119 seconds reads as 1 minute and 90 minutes reads as 1 hour.
        val minutes = (diff / (1000 * 60)).toInt()
        delta = resources.getString(R.string.short_abbreviation_minutes_ago, minutes)
    } else if (diff < 1000 * 60 * 60 * 24) {
        val hours = (diff / (1000 * 60 * 60)).toInt()
        delta = resources.getString(R.string.short_abbreviation_hours_ago, hours)
    } else if (diff < 1000L * 60 * 60 * 24 * 31) {
        val days = (diff / (1000 * 60 * 60 * 24)).toInt()
        delta = resources.getString(R.string.short_abbreviation_days_ago, days)
    } else if (diff < 1000L * 60 * 60 * 24 * 31 * 12) {
        val months = (diff / (1000L * 60 * 60 * 24 * 31)).toInt()
        delta = resources.getString(R.string.short_abbreviation_months_ago, months)
    } else {
        val years = (diff / (1000L * 60 * 60 * 24 * 31 * 12)).toInt()
        delta = resources.getString(R.string.short_abbreviation_years_ago, years)
    }
    return delta
}

/**
 * The date and time in the device's formats; without a context, in the default locale's medium
 * date and short time formats.
 */
fun Date.formatDate(context: Context?): String {
    val dateFormat = context?.let { DateFormat.getMediumDateFormat(it) }
        ?: java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
    val timeFormat = context?.let { DateFormat.getTimeFormat(it) }
        ?: java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT)
    return "${dateFormat.format(this)} ${timeFormat.format(this)}"
}
