/*
 * Holds the display data for one home-feed video stream card. It forwards its relevancy
 * competition to the shared HomeFeedCardUiModel base.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * As a data class, two cards are equal only when every constructor value matches. Only
 * sponsorLogoUrl may be null.
 */
data class VideoStreamCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: ComposeStringBuilder,
    val streamUrl: String,
    val backgroundImageUrl: String,
    val sponsorLogoUrl: String?,
    val isLiveCardComponent: Boolean,
    val competitionLabelUiModel: CompetitionLabelUiModel
) : HomeFeedCardUiModel(relevancyCompetition)
