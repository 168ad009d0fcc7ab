package com.bradara.gaminghub.uclfantasy.business

import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/** Says how far a deadline is from now in words ("in 2 days", "in 5 hours"). */
class FantasyRelativeTimeFormatter @Inject constructor() {

    /** [dateString], read as [format], relative to now; empty when it can't be read. */
    fun formatDeadlineCardRelativeTime(dateString: String, format: String): String {
        val time = try {
            SimpleDateFormat(format, Locale.ENGLISH).parse(dateString)?.time
        } catch (e: ParseException) {
            null
        } ?: return ""
        return DateUtils.getRelativeTimeSpanString(
            time,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        ).toString()
    }
}
