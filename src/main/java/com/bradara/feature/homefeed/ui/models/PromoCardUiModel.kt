package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Promotion card built from an article; promoId is the article id and link the promoted URL, which
 * may be missing.
 */
data class PromoCardUiModel(
    override val relevancyCompetition: Competition,
    val promoId: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val link: String?,
    val sponsorLogoUrl: String?,
    val sponsorId: String?,
    val competitionLabel: CompetitionLabelUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
