/*
 * Holds the home and away team entries of a match unit, together with a flag for whether one of
 * the two sides is suspended.
 */
package com.bradara.feature.match.ui.data

class MatchTeamData(
    val homeTeam: BaseMatchUnitTeamData,
    val awayTeam: BaseMatchUnitTeamData,
    val isOneTeamSuspended: Boolean
) {
    override fun toString(): String {
        return "MatchTeamData(homeTeam=$homeTeam, awayTeam=$awayTeam, isOneTeamSuspended=$isOneTeamSuspended)"
    }

    /**
     * Equality covers both teams and the flag, so each team's own equals decides whether two
     * instances match. hashCode mixes the same three fields in the same order using the usual
     * multiplier of 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchTeamData) return false
        if (homeTeam != other.homeTeam) return false
        if (awayTeam != other.awayTeam) return false
        if (isOneTeamSuspended != other.isOneTeamSuspended) return false
        return true
    }

    override fun hashCode(): Int {
        var result = homeTeam.hashCode()
        result = 31 * result + awayTeam.hashCode()
        result = 31 * result + isOneTeamSuspended.hashCode()
        return result
    }
}
