package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Ticketing card headed by the competition's ticketing article.
 */
data class TicketingCardUiModel(
    override val relevancyCompetition: Competition,
    val title: String,
    val backgroundImageUrl: String?,
    val competitionLabel: CompetitionLabelUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
