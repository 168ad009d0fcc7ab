/*
 * Score for a match that has a result: its date, each side's goal count, and whether each side has
 * had a red card. SuspendedMatchScoreData also extends BaseScoreData and has the same fields.
 * Equality requires the same class, so a result and a suspended score with identical numbers never
 * compare equal.
 */
package com.bradara.feature.match.ui.data

class ResultMatchScoreData(
    val matchDate: MatchDate,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val homeTeamWithRedCards: Boolean,
    val awayTeamWithRedCards: Boolean
) : BaseScoreData() {
    override fun toString(): String {
        return "ResultMatchScoreData(matchDate=$matchDate, homeTeamScore=$homeTeamScore, awayTeamScore=$awayTeamScore, homeTeamWithRedCards=$homeTeamWithRedCards, awayTeamWithRedCards=$awayTeamWithRedCards)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultMatchScoreData) return false
        if (matchDate != other.matchDate) return false
        if (homeTeamScore != other.homeTeamScore) return false
        if (awayTeamScore != other.awayTeamScore) return false
        if (homeTeamWithRedCards != other.homeTeamWithRedCards) return false
        if (awayTeamWithRedCards != other.awayTeamWithRedCards) return false
        return true
    }

    override fun hashCode(): Int {
        var result = matchDate.hashCode()
        // The scores go in as raw Ints. For example, a date hash h and scores 2 and 1 give
        // 31*(31*h+2)+1 before the flags are mixed in, with the Int wrapping on overflow.
        result = 31 * result + homeTeamScore
        result = 31 * result + awayTeamScore
        result = 31 * result + homeTeamWithRedCards.hashCode()
        result = 31 * result + awayTeamWithRedCards.hashCode()
        return result
    }
}
