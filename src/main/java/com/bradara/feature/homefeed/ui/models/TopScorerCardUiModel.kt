package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Top scorer card. Without a tagged article imageUrl and both sponsor fields are null; title and
 * tournamentLogo are always set.
 */
data class TopScorerCardUiModel(
    override val relevancyCompetition: Competition,
    val title: String,
    val imageUrl: String?,
    val tournamentLogo: Int,
    val sponsorLogoUrl: String?,
    val sponsorUrl: String?,
    val competitionLabel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
