package com.bradara.feature.homefeed.ui.models

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * Sponsored video that plays inline while it is the visible card (playing). A locked asset is
 * restricted: it shows restrictedMessage instead of starting.
 */
data class SponsoredVideoCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: String,
    val competitionLabel: CompetitionLabelUiModel?,
    val sponsorName: String?,
    val videoUrl: String?,
    val sponsorLogoUrl: String?,
    val videoAsset: VideoAsset,
    val restrictedMessage: String,
    val section: String?,
    val subType: String?,
    val playing: Boolean = false,
) : HomeFeedCardUiModel(relevancyCompetition) {
    val isRestricted: Boolean
        get() = videoAsset.isLocked
}
