/*
 * Handles the login button on a signup card by tracking the click under the "login" variant and
 * then starting the login flow through the view model's config, using the app-settings
 * registration campaign.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel

class CardLoginClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {
        val competitionId = (cardUiModel as SignupCardUiModel).relevancyCompetition.competitionId
        // The variant string tells the two signup-card buttons apart, and CardSignupClick sends
        // "create account" here.
        viewModel.cardsTracking.createSignUpCard(
            competitionId = competitionId,
            variant = "login"
        )?.let { CardTracker.trackItemSelect(it) }
        viewModel.config.handleLogin(
            type = LoginType.LOGIN,
            regCampaignConstants = RegCampaignConstants.APP_SETTINGS,
        )
    }
}
