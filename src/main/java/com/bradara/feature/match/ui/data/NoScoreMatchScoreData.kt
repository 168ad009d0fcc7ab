/*
 * Score value for a match with no score to show, holding only its date. Equality and hashing hand
 * off entirely to MatchDate, which compares the time and the nullable date.
 */
package com.bradara.feature.match.ui.data

class NoScoreMatchScoreData(
    val matchDate: MatchDate
) : GenericMatchUnitScoreData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoScoreMatchScoreData) return false
        if (matchDate != other.matchDate) return false
        return true
    }

    override fun hashCode(): Int {
        return matchDate.hashCode()
    }

    override fun toString(): String {
        return "NoScoreMatchScoreData(matchDate=$matchDate)"
    }
}
