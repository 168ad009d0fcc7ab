/*
 * Holds what one video card shows. ContentTeaser.toVideoCardUiModel builds it, sets isPlaying to
 * false and copies the sponsor logo and name from the optional sponsor config.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

/**
 * showTitle is the only field with a default, so the mapper leaves it true.
 */
data class VideoCardUiModel(
    val id: String,
    val videoTitleModel: VideoTitleUiModel,
    val isPlaying: Boolean?,
    val videoAsset: VideoAsset,
    val videoDuration: String?,
    val isLocked: Boolean,
    val subType: String?,
    val showTitle: Boolean = true,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
)
