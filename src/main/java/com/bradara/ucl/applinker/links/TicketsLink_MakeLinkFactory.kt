/*
 * Dagger factory for the tickets AppLink binding. Its static makeLink passes the module instance
 * and dependencies straight to TicketsLink.makeLink. The RSRepository arrives as a Lazy that the
 * link's builder resolves with get().
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class TicketsLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.lazy<Provider<RSRepository>, RSRepository>(null)
        throw NullPointerException()
    }

    /**
     * The static form is what generated component code can call with an explicit module instance.
     * Its result is typed as AnyAppLink rather than AppLink.
     */
    companion object {
        @JvmStatic
        fun makeLink(
            ticketsLink: TicketsLink,
            rsRepository: Lazy<RSRepository>,
            autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
            onboardingFlowManager: OnboardingFlowManager,
            navigator: Navigator
        ): AnyAppLink = ticketsLink.makeLink(rsRepository, autoLoginTicketingBrowserOpener, onboardingFlowManager, navigator)
    }
}
