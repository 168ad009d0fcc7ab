/*
 * Holds one calendar day's matches for the all-matches card and derives the span they cover, from
 * the first match's kick-off to the last match's end. Equality, hashing and text use only date and
 * matches, because both times follow from them.
 */
package com.bradara.android.core.ui.allmatches

import android.text.format.DateUtils
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.text.SimpleDateFormat
import java.util.Date

class AllMatchesDayItem(
    val date: Date,
    val matches: List<MatchWrapper>,
) {

    /**
     * This is read from the first entry as given, not from the earliest match, and an empty list
     * throws here.
     */
    val startTime: Date = matches[0].matchDateTime

    // The live score's end time wins when a live score exists; without any end time, two hours after kick-off is assumed.
    val endTime: Date = with(matches.last()) {
        val score: LiveScoreDataModel? = liveScore
        (if (score != null) score.fultTimeAt else match.fullTimeAt) ?: Date(matchDateTime.time + 2 * DateUtils.HOUR_IN_MILLIS)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMatchesDayItem) return false

        if (date != other.date) return false
        if (matches != other.matches) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + matches.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllMatchesDayItem(date=$date, matches=$matches)"
    }

    companion object {
        /**
         * A single instance is shared by every item and tied to the locale found when the class
         * loads. Its pattern gives labels such as "Tue 3 Jun".
         */
        val dayFormat = SimpleDateFormat("EEE d MMM", LanguageHelper.getLocale())
    }
}
