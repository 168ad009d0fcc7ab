/*
 * Renders a themed login promotion card as Compose content inside a profile list row. Its two
 * buttons behave alike: each first records an item-select tracking event if the tracking factory
 * returns one, then asks the configured login manager to open its page. They differ only in the
 * tracked variant text and in the page type they request (login or sign-up).
 */
package com.bradara.android.core.ui.profile

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.LoginCardComponent

/**
 * Holds what the card needs when composing. The holder is read only inside the click callbacks, so
 * the view context is taken at tap time rather than kept from construction.
 */
internal class ProfileLoginPromotionCardContent(
    private val theme: Theme,
    private val tracking: HomeFeedCardsTracking,
    private val competitionId: String,
    private val holder: ProfileLoginPromotionViewHolder,
) {

    @Composable
    operator fun invoke() {
        // The theme is provided first so that UefaTheme.sizes, read for the padding inside this
        // block, resolves against this theme.
        ProvideUefaTheme(theme) {
            LoginCardComponent(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.mSpacing),
                onLoginClicked = {
                    tracking.createSignUpCard(
                        competitionId = competitionId,
                        variant = "login"
                    )?.let { CardTracker.trackItemSelect(it) }
                    val context = holder.composeView.context
                    val configuration = UefaCoreConfiguration.get()
                    configuration.loginManagerProvider.openLoginPage(
                        context,
                        LoginManagerProvider.LoginPageType.LOGIN,
                        RegCampaignConstants.APP_SETTINGS,
                        configuration.switcherCompetition
                    )
                },
                onSignUpClicked = {
                    tracking.createSignUpCard(
                        competitionId = competitionId,
                        variant = "create account"
                    )?.let { CardTracker.trackItemSelect(it) }
                    val context = holder.composeView.context
                    val configuration = UefaCoreConfiguration.get()
                    configuration.loginManagerProvider.openLoginPage(
                        context,
                        LoginManagerProvider.LoginPageType.SIGNUP,
                        RegCampaignConstants.APP_SETTINGS,
                        configuration.switcherCompetition
                    )
                }
            )
        }
    }
}
