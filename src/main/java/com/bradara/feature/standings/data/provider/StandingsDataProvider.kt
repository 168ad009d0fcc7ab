/*
 * Supplies competitions and the season id, signals when live updates are due, and receives
 * load-completion notices.
 */
package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.datamodels.competition.Competition

interface StandingsDataProvider {
    val competitions: List<Competition>

    val isLiveUpdateDue: Boolean
    fun onLoadComplete()
    fun getSeasonId(): String
}
