package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.stats.common.models.TopPerformersCardModel

/**
 * Season stats card with the top players or teams of the competition.
 */
data class TopPerformersCardUiModel(
    override val relevancyCompetition: Competition,
    val competitionId: String,
    val cardModel: TopPerformersCardModel,
    val competitionLabel: CompetitionLabelUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
