/*
 * Describes a barometer evolution card with a title built as a ComposeStringBuilder, a background
 * drawable resource id, and an optional sponsor logo URL, sponsor name and competition label.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Each of the three nullable fields can be null on its own, apart from the others.
 */
data class BarometerEvolutionCardUiModel(
    override val relevancyCompetition: Competition,
    val title: ComposeStringBuilder,
    val playerRankingCardBgResId: Int,
    val barometerSponsorLogoUrl: String?,
    val sponsorName: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
