package com.bradara.feature.homefeed.data.legacy.teasers

/**
 * Team args and mapped injury lists for the home and away sides.
 */
interface InjuriesHolder {
    val homeTeamArgs: TeamDetailArgs
    val awayTeamArgs: TeamDetailArgs
    val homeInjuries: List<InjuredPlayerViewModel>
    val awayInjuries: List<InjuredPlayerViewModel>
    val isActive: Boolean
}
