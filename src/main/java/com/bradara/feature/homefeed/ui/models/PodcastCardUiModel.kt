package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Podcast show card. imageUrl may be null; placeholderRes is drawn then and while it loads.
 */
data class PodcastCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: String,
    val subtitle: String?,
    val podcastUrl: String?,
    val imageUrl: String?,
    val placeholderRes: Int,
    val sponsorLogoUrl: String?,
    val sponsorUrl: String?,
    val competitionLabel: CompetitionLabelUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
