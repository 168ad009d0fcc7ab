package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Card that invites a signed-out user to sign up or log in.
 */
data class SignupCardUiModel(
    override val relevancyCompetition: Competition,
) : HomeFeedCardUiModel(relevancyCompetition)
