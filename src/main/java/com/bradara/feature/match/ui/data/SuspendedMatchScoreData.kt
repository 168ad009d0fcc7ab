/*
 * Score for a suspended match, with the same fields as ResultMatchScoreData: the date, goals per
 * side and red-card flags per side. The is-check in equals means a suspended score never equals a
 * result score, so the type alone tells them apart even when the numbers are identical.
 */
package com.bradara.feature.match.ui.data

class SuspendedMatchScoreData(
    val matchDate: MatchDate,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val homeTeamWithRedCards: Boolean,
    val awayTeamWithRedCards: Boolean
) : BaseScoreData() {
    override fun toString(): String {
        return "SuspendedMatchScoreData(matchDate=$matchDate, homeTeamScore=$homeTeamScore, awayTeamScore=$awayTeamScore, homeTeamWithRedCards=$homeTeamWithRedCards, awayTeamWithRedCards=$awayTeamWithRedCards)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuspendedMatchScoreData) return false
        if (matchDate != other.matchDate) return false
        if (homeTeamScore != other.homeTeamScore) return false
        if (awayTeamScore != other.awayTeamScore) return false
        if (homeTeamWithRedCards != other.homeTeamWithRedCards) return false
        if (awayTeamWithRedCards != other.awayTeamWithRedCards) return false
        return true
    }

    /**
     * This uses the same hash recipe as the result score, so both types give equal hashes for
     * equal fields. That is allowed, because equals still separates the two types.
     */
    override fun hashCode(): Int {
        var result = matchDate.hashCode()
        result = 31 * result + homeTeamScore
        result = 31 * result + awayTeamScore
        result = 31 * result + homeTeamWithRedCards.hashCode()
        result = 31 * result + awayTeamWithRedCards.hashCode()
        return result
    }
}
