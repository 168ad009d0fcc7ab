/*
 * Builds the Event Companion AppLink from outside the module by forwarding the supplied
 * dependencies to EventCompanionLink.makeLink, matching each parameter to makeLink's own name.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EventCompanionLink_MakeLinkFactory internal constructor() : Factory<AppLink> {
  override fun get(): AppLink {
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun createLink(
      ticketsRepository: TicketsAndBenefitsRepository,
      settingsHelper: SettingsHelperV2,
      navigator: Navigator,
      eventCompanionOpener: EventCompanionOpener,
      link: EventCompanionLink,
      competitionSetter: AppCompetitionSetter,
      onboardingFlowManager: OnboardingFlowManager,
      rsRepositoryLazy: Lazy<RSRepository>
    ): AppLink {
      // The Lazy repository passes through unresolved; makeLink calls get() on it when building
      // the link and again each time the open action looks up a city.
      return link.makeLink(
        navigator = navigator,
        ticketsAndBenefitsRepository = ticketsRepository,
        competitionSetter = competitionSetter,
        onboardingFlowManager = onboardingFlowManager,
        rsRepository = rsRepositoryLazy,
        settingsHelperV2 = settingsHelper,
        eventCompanionOpener = eventCompanionOpener,
      )
    }
  }
}
