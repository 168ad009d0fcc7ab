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
    val titleCleared = videoTitle.orEmpty().htmlToTrimmedText()
    // Locked cards get two title lines and show the login button. Unlocked cards get three lines
    // and no login button.
    val maxLines = if (isLocked) 2 else 3

    // isPlaying always starts false. Sponsor logo and name are both null when no sponsor config is
    // passed.
    return VideoCardUiModel(
        id = id,
        videoTitleModel =
            VideoTitleUiModel(
                titleCleared,
                maxLines,
                showLoginButton = isLocked,
                loginButtonIcon = R.drawable.ic_play_small,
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
