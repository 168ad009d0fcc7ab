/*
 * Wraps an AllMatchesCardUiModel for the home feed with its competition id and logo resource, and
 * two flags that choose whether the competition header and the round name are shown.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel

data class HFAllMatchesCardUiModel(
    override val relevancyCompetition: Competition,
    val allMatchesUiModel: AllMatchesCardUiModel,
    val competitionId: String,
    val competitionLogoId: Int,
    val displayCompetitionHeader: Boolean,
    val shouldShowRoundName: Boolean,
) : HomeFeedCardUiModel(relevancyCompetition)
