/*
 * Wraps a VideoCardUiModel so that a video card can sit in the home feed with its competition.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.eidos.ui.data.VideoCardUiModel

data class HFVideoCardUiModel(
    override val relevancyCompetition: Competition,
    val videoCardUiModel: VideoCardUiModel,
) : HomeFeedCardUiModel(relevancyCompetition)
