package com.bradara.gaminghub.uclfantasy.framework.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Date strings of the feeds, read in one pattern and written in another. */
object CalendarUtils {

    /** [dateString] read as [currentFormat] and written as [outputFormat]; null when it can't be read. */
    fun convertDateStringToSpecifiedDateString(
        dateString: String?,
        currentFormat: String,
        outputFormat: String
    ): String? {
        if (dateString.isNullOrBlank()) return null
        return try {
            val date = SimpleDateFormat(currentFormat, Locale.ENGLISH).parse(dateString) ?: return null
            SimpleDateFormat(outputFormat, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** The moment [dateString] (read as [format]) names, in epoch millis; 0 when it can't be read. */
    fun convertDateStringToMillis(dateString: String, format: String): Long = try {
        SimpleDateFormat(format, Locale.ENGLISH).parse(dateString)?.time ?: 0L
    } catch (e: ParseException) {
        0L
    }
}

/**
 * [dateString], a time at UTC+[offsetHours] in [inputFormat], as the device's local time in
 * [outputFormat]; null when it can't be read.
 */
fun convertCestToLocal(dateString: String, offsetHours: Int, inputFormat: String, outputFormat: String): String? {
    if (dateString.isBlank()) return null
    return try {
        val parser = SimpleDateFormat(inputFormat, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC").apply {
                rawOffset = TimeUnit.HOURS.toMillis(offsetHours.toLong()).toInt()
            }
        }
        val date = parser.parse(dateString) ?: return null
        SimpleDateFormat(outputFormat, Locale.ENGLISH).apply { timeZone = TimeZone.getDefault() }.format(date)
    } catch (e: ParseException) {
        null
    }
}
