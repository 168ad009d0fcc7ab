package com.bradara.ucl.helper.idp

import android.content.Context
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.ucl.helper.gaminghub.GamingHubHelper

/**
 * Both login entry points build registration campaign params from the constants and the selected
 * competition.
 */
class LoginManagerProviderImpl: LoginManagerProvider {
    override fun startLogin(context: Context, loginPageType: LoginManagerProvider.LoginPageType,
                   regCampaignConstants: RegCampaignConstants, currentlySelectedCompetition: Competition) {
        // Plain login passes no origin; use startLoginWithOrigin when the caller needs one
        // recorded.
        IdpHelper.startLogin(
            context,
            loginPageType,
            GamingHubHelper.getRegCampaignData(regCampaignConstants, currentlySelectedCompetition),
            null
        )
    }

    override fun loginObservable() = IdpHelper.loginStatusObservable()

    override fun startLoginWithOrigin(
        context: Context, loginPageType: LoginManagerProvider.LoginPageType,
        origin: String?, regCampaignConstants: RegCampaignConstants, currentlySelectedCompetition: Competition
    ) {
        // Same as startLogin except the origin is forwarded, and it may be null.
        IdpHelper.startLogin(
            context,
            loginPageType,
            GamingHubHelper.getRegCampaignData(regCampaignConstants, currentlySelectedCompetition),
            origin
        )
    }
}
