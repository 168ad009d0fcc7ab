/*
 * Holds a quiz session's state as read from JSON. It answers whether the quiz has ended or not yet
 * begun by comparing the current time with its start and end timestamps, which parseDate turns
 * into dates.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Session(
        @Json(name = "correct_points") val correctPoints: Int,
        @Json(name = "user_points") val userPoints: Int?,
        @Json(name = "countdown_time") val countdownTime: String,
        @Json(name = "quiz_active") val quizActive: Boolean,
        @Json(name = "quiz_end_at") val quizEndAt: String,
        @Json(name = "quiz_start_at") val quizStartAt: String,
        @Json(name = "venue") val venue: String
) {
    fun isQuizEnded(): Boolean {
        // An unparseable quizEndAt becomes Date(0), so the current time is after it and the quiz
        // counts as ended even when quizActive is true.
        return !quizActive || Date().after(parseDate(quizEndAt))
    }

    fun isQuizNotStarted(): Boolean {
        // An unparseable quizStartAt becomes Date(0), so this returns false and the quiz counts as
        // started.
        return Date().before(parseDate(quizStartAt))
    }


    companion object {
        fun parseDate(value: String?) : Date {
            return if (value == null) {
                Date(0)
            } else {
                // A new formatter on each call shares no state between callers. A null, a
                // mismatched string or any parse exception yields the epoch Date(0).
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ROOT).run {
                    try {
                        parse(value) ?: Date(0)
                    } catch (e: Exception) {
                        Date(0)
                    }
                }
            }
        }
    }
}
