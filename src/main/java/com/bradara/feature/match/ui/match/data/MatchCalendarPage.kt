/*
 * One loaded page of the match calendar: its date range, page index and per-day headers. toString
 * condenses it to the ISO date range, the index and the total of matches plus ads across its
 * headers. Equality covers all four fields, with the header lists compared element by element.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.match.ui.data.formatIsoDate
import java.util.Date

// A collection of dateHeaders representing a page of results.
class MatchCalendarPage(
    val startDate: Date,
    val endDate: Date,
    val pageIndex: Int,
    dateHeaders: ArrayList<Header.DateHeader> // List can be empty
) {
    /**
     * Exposed as a read-only List over the ArrayList passed in; the list is not copied here.
     */
    val dateHeaders: List<Header.DateHeader> = dateHeaders

    override fun toString(): String {
        val startDateString =  startDate.formatIsoDate()
        val endDateString = endDate.formatIsoDate()
        var count = 0
        for (header in dateHeaders) {
            // Example: headers with 3 matches and 1 ad, and with 2 matches and 0 ads, give a count
            // of 6. An empty header list gives 0.
            count += header.matchCount + header.adCount
        }
        return "[" + startDateString + ":" + endDateString + "] [" + pageIndex + "] (" + count + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCalendarPage) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (pageIndex != other.pageIndex) return false
        if (dateHeaders != other.dateHeaders) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startDate.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + pageIndex
        result = 31 * result + dateHeaders.hashCode()
        return result
    }
}
