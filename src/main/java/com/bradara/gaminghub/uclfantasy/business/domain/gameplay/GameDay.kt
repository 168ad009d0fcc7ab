package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.getCurrentMatchDay

/**
 * The user's match days: each match day's state and points keyed by match day id (as text, in
 * match-day order), and the first game day the user could play.
 */
data class GameDay(
    val mdDetails: Map<String, MatchDayDetail>,
    val ftGdid: Int?
)

/** One match day of the user: its state ("mds", see FixtureStates) and the points scored. */
data class MatchDayDetail(
    val mds: Int?,
    val pts: Double?
)

fun MatchDayDetail.getFixtureState(): FixtureStates? = FixtureStates.from(mds)

fun MatchDayDetail.isLive(): Boolean = mds == FixtureStates.LIVE.value

/** The state of the current match day; null when no match day is open. */
fun GameDay.getFixtureState(): FixtureStates? = getCurrentMatchDay()?.getFixtureState()

/** Whether the current match day is being played. */
fun GameDay.isLive(): Boolean = getCurrentMatchDay()?.isLive() == true

/** The team name can be changed while the current match day is open for transfers (not live or being scored). */
@JvmName("isTeamNameEditableFor")
fun isTeamNameEditable(gameDay: GameDay?): Boolean =
    gameDay?.getFixtureState() == FixtureStates.TRANSFER

fun GameDay.isTeamNameEditable(): Boolean = isTeamNameEditable(this)

/**
 * The tournament is over once every match day of the game has been scored (all of them in
 * VIEWPOINT), so none is open any more; false for no game days.
 */
fun GameDay?.isTournamentOver(): Boolean {
    val details = this?.mdDetails ?: return false
    return details.isNotEmpty() && details.values.all { it.mds == FixtureStates.VIEWPOINT.value }
}
