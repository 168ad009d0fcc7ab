/*
 * Footer for an upcoming match. It holds the match date, an optional call-to-action text, a list
 * of broadcasters of any type, and a click handler that takes an Android Context and does nothing
 * by default.
 */
package com.bradara.feature.match.ui.data

import android.content.Context

class UpcomingFooterData(
    val matchDate: MatchDate,
    val ctaText: String?,
    val broadcasters: List<Any?>,
    val onClick: (Context) -> Unit = {}
) : BaseMatchUnitFooterData() {
    override fun hashCode(): Int {
        var result = matchDate.hashCode()
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        // List hashing and list equality go element by element, in order, so the same broadcasters
        // in a different order count as different.
        result = 31 * result + broadcasters.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingFooterData) return false
        if (matchDate != other.matchDate) return false
        if (ctaText != other.ctaText) return false
        if (broadcasters != other.broadcasters) return false
        // The handler is compared with its own equals, which for a lambda is identity, so two
        // footers with separately created handlers are unequal.
        if (onClick != other.onClick) return false
        return true
    }

    override fun toString(): String {
        return "UpcomingFooterData(matchDate=$matchDate, ctaText=$ctaText, broadcasters=$broadcasters, onClick=$onClick)"
    }
}
