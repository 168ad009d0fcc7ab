/*
 * Contributes the tickets app link to a Dagger set of AppLink bindings installed in the singleton
 * component. The link matches universal links whose destination is "TICKETS", that carry a
 * "competitionSlug" group value and whose URL matches, and push links of type "TICKETS". Opening
 * it reads a "url" parameter and, if the user is logged in, opens the auto-login ticketing browser
 * at once. Otherwise it presents the login page and subscribes to login status, opening the
 * browser on the first logged-in emission. The module instance keeps that subscription and a
 * pending flag, which every open call shares.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import com.bradara.ucl.applinker.AppLink
import io.reactivex.disposables.Disposable

/**
 * Provides the Tickets App Link's Adapters.
 */
@Module
@InstallIn(SingletonComponent::class)
class TicketsLink {

    /**
     * Holds the single login-status subscription, so a new login attempt replaces the previous
     * one.
     */
    private var loginDisposable: Disposable? = null
    /**
     * Set when login is presented. It is cleared after the browser opens or after the subscription
     * errors, so later logged-in emissions do not open ticketing again.
     */
    private var isLoginPending = false

    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
        onboardingFlowManager: OnboardingFlowManager,
        navigator: Navigator
    ): AppLink = AnyAppLink(
        order = 115,
        type = "TICKETS",
        contentType = CoreContent.Type.TICKETS,
        universalLinkMatcher = { it?.destination == "TICKETS" && it.groupNameValues.containsKey("competitionSlug") && it.matchesUrl() },
        pushLinkMatcher = { "TICKETS" == it?.type },
        rsRepository = rsRepository.get(),
        openAction = { link, _, _ ->
            navigator.provideActivityScope { activity ->
                val ticketingUrl = when (link) {
                    is UniversalLinkAppLinkerOutput -> link.universalLink.urlParams["url"] as String?
                    is PushNotificationAppLinkerOutput -> link.pushNotificationLink.params["url"] as String?
                }

                // With no "url" parameter nothing happens: there is no navigation, and the
                // onboarding flag keeps its value.
                ticketingUrl?.let {
                    // Set before choosing a branch, so it is set whether or not login is needed.
                    onboardingFlowManager.isPermissionRequested = true
                    if (IdpHelper.isUserLoggedIn()) {
                        // just launch ticketing in browser
                        autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(startUrl = ticketingUrl))
                    } else {
                        // we have to login first
                        isLoginPending = true
                        // Registration campaign data for ticketing in the current switcher
                        // competition, handed to the login page below.
                        val campaign = GamingHubHelper.getRegCampaignData(
                            RegCampaignConstants.TICKETING,
                            UefaCoreConfiguration.current.switcherCompetition
                        )
                        IdpHelper.presentLogin(activity, LoginManagerProvider.LoginPageType.LOGIN, campaign)

                        val loginResultObservable = IdpHelper.loginStatusObservable()
                        // Dispose of any earlier subscription first, so two logged-out opens leave
                        // only one listener, and that listener opens the latest URL.
                        loginDisposable?.dispose()
                        loginDisposable = loginResultObservable.subscribe(
                            { wasUserLoggedIn ->
                                if (wasUserLoggedIn && isLoginPending) {
                                    // when user comes back logged in, open ticketing again
                                    autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(startUrl = ticketingUrl))
                                    // Clear the flag before disposing of the subscription, so no
                                    // further emission can reopen the browser.
                                    isLoginPending = false
                                    loginDisposable?.dispose()
                                }
                            },
                            {
                                // On a login-status error the subscription is dropped and the
                                // pending flag cleared. The browser is not opened.
                                loginDisposable?.dispose()
                                this@TicketsLink.isLoginPending = false
                            }
                        )
                    }
                }
            }
        }
    )
}
