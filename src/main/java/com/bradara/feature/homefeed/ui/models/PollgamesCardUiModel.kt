package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.pollgames.ui.models.PollCardModel

/**
 * Player or goal of the week poll card; gameId names the gaming hub game that renders it and phase
 * the competition phase the card is themed for (null for the default theme).
 */
data class PollgamesCardUiModel(
    override val relevancyCompetition: Competition,
    val gameId: String,
    val phase: String?,
    val pollCard: PollCardModel,
    val isPlaying: Boolean = false,
) : HomeFeedCardUiModel(relevancyCompetition)
