/*
 * Implements LoginManagerProvider by delegating to IdpHelper. Status queries and openLoginScreen
 * pass straight through, while openLoginPage and startLoginWithOrigin both end in startLogin.
 * startLogin resolves an Activity from the given context when it can, falling back to the context
 * itself, and builds registration-campaign data for the selected competition before opening the
 * login page.
 */
package com.bradara.ucl.helper.idp

import android.app.Activity
import android.content.Context
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import io.reactivex.Observable

class LoginManagerProviderImpl: LoginManagerProvider {
    override fun isUserLoggedIn(): Boolean = IdpHelper.isUserLoggedIn()

    override fun getLoginStatusObservable(): Observable<Boolean> = IdpHelper.loginStatusObservable()

    /**
     * This takes the activity directly and sends no campaign data, unlike openLoginPage.
     */
    override fun openLoginScreen(activity: Activity, loginPageType: LoginManagerProvider.LoginPageType) {
        IdpHelper.presentLogin(activity, loginPageType)
    }

    override fun openLoginPage(
        context: Context, loginPageType: LoginManagerProvider.LoginPageType,
        regCampaignConstants: RegCampaignConstants, competition: Competition
    ) = startLogin(context, loginPageType, regCampaignConstants, competition)

    fun startLogin(context: Context, loginPageType: LoginManagerProvider.LoginPageType,
                   regCampaignConstants: RegCampaignConstants, currentlySelectedCompetition: Competition) {
        IdpHelper.startLogin(
            ContextHelper.findActivity(context) ?: context,
            loginPageType,
            GamingHubHelper.getRegCampaignData(regCampaignConstants, currentlySelectedCompetition),
        )
    }

    /**
     * This is the same stream as getLoginStatusObservable and emits the login status as a Boolean.
     */
    fun loginObservable() = IdpHelper.loginStatusObservable()

    fun startLoginWithOrigin(
        context: Context, loginPageType: LoginManagerProvider.LoginPageType,
        origin: String?, regCampaignConstants: RegCampaignConstants, currentlySelectedCompetition: Competition
    ) {
        // Same as startLogin; the login page takes no origin.
        startLogin(context, loginPageType, regCampaignConstants, currentlySelectedCompetition)
    }
}
