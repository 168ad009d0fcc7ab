@file:JvmName("VideoCardUiModelKt")

package com.bradara.feature.eidos.ui.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.uel.R

fun ContentTeaser.toVideoCardUiModel(
    videoAsset: VideoAsset,
    sponsorConfig: SRPSponsorConfigDataModelImpl?,
    competitionLabel: CompetitionLabelUiModel?,
    isLocked: Boolean,
): VideoCardUiModel {

    // Fall back through the available titles in order of preference
    val videoTitle = primaryTitle ?: secondaryTitle ?: title
    val titleCleared = videoTitle.htmlToTrimmedText()
    // Locked cards get two title lines and open expanded. Unlocked cards get three lines and start
    // collapsed.
    val maxLines = if (isLocked) 2 else 3

    // isPlaying always starts false. Sponsor logo and name are both null when no sponsor config is
    // passed.
    return VideoCardUiModel(
        id = id,
        videoTitleModel =
            VideoTitleUiModel(
                titleCleared,
                maxLines,
                isExpanded = isLocked,
                buttonPlayIcon = R.drawable.ic_play_small,
            ),
        isPlaying = false,
        videoAsset = videoAsset,
        videoDuration = durationText(),
        isLocked = isLocked,
        subType = subType,
        competitionLabelUiModel = competitionLabel,
        sponsorLogoUrl = sponsorConfig?.logoUrl,
        sponsorName = sponsorConfig?.name,
    )
}
