/*
 * Describes a draw card in the home feed by pairing a draw id and its DrawCardData with a
 * background resource and an optional competition label.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.draw.ui.DrawCardData

data class DrawCardUiModel(
    override val relevancyCompetition: Competition,
    val drawId: String,
    val drawCardData: DrawCardData,
    val backgroundResId: Int,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
) : HomeFeedCardUiModel(relevancyCompetition)
