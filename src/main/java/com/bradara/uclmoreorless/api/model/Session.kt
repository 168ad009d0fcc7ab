/*
 * Holds quiz timing and scores, and compares the current clock against parsed start and end times.
 */
package com.bradara.uclmoreorless.api.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Session(
    val correct_points: Int,
    val user_points: Int,

    val countdown_time: String,
    val quiz_active: Boolean,
    val quiz_end_at: String,
    val quiz_start_at: String,
    val venue: String,
) {
    fun hasEnded(): Boolean {
        // An inactive quiz counts as ended even before its end time.
        return !quiz_active || Date().after(getTime(quiz_end_at))
    }

    fun notStarted(): Boolean {
        return Date().before(getTime(quiz_start_at))
    }

    companion object {
        /**
         * Null input falls back to epoch zero, which makes hasEnded true and notStarted false.
         */
        fun getTime(timeString: String?): Date =
            (if (timeString == null) null
            else SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT).parse(timeString))
                ?: Date(0)

    }
}
