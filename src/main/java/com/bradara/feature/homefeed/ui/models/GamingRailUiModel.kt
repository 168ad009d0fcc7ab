/*
 * Describes a gaming rail by its competition ids, any of which may be null, plus an optional round
 * id and tracking screen.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

data class GamingRailUiModel(
    override val relevancyCompetition: Competition,
    val competitionIds: List<String?>,
    val roundId: String?,
    val trackingScreen: String?,
) : HomeFeedCardUiModel(relevancyCompetition)
