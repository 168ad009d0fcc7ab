/*
 * Describes a competition winner card: a background image resource, a title, the team's logo,
 * display name and ids, and a flag that marks the card as a placeholder.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition

data class CompetitionWinnerUiModel(
    override val relevancyCompetition: Competition,
    val backgroundImageId: Int,
    val title: String,
    val teamLogoModel: ClubLogoData,
    val teamDisplayName: String,
    val competitionId: String,
    val teamId: String,
    val isPlaceholder: Boolean,
) : HomeFeedCardUiModel(relevancyCompetition)
