/*
 * Builds the app link for the draws screen: a universal link is accepted when its destination is
 * MATCHES_DRAWS, it carries a competitionSlug group and matchesUrl() holds, and an input is
 * accepted when its type is MATCHES_DRAWS. Handling marks the onboarding permission as requested
 * and then opens the draws.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class MatchesDrawsLink_MakeLinkFactory : Factory<AppLink> {
  override fun `get`(): AppLink {
    DoubleCheck.a(null)
    throw NullPointerException()
  }

  public companion object {
    @JvmStatic
    public fun createAppLink(
      link: MatchesDrawsLink,
      rsRepositoryProvider: Lazy<RSRepository>,
      matchesOpener: MatchesOpener,
      onboardingFlowManager: OnboardingFlowManager,
    ): AnyAppLink = AnyAppLink(
      112,
      MATCHES_DRAWS,
      CoreContent.Type.MATCHES_DRAWS,
      { it?.destination == MATCHES_DRAWS && it.groupNameValues.containsKey(COMPETITION_SLUG) && it.matchesUrl() },
      { it?.type == MATCHES_DRAWS },
      rsRepositoryProvider.get(),
      { _, _, _ ->
        onboardingFlowManager.isPermissionRequested = true
        // The handler ignores all three of its arguments, so no competition is switched and the
        // slug in the link is not read here.
        matchesOpener.openDraws()
      }
    )

    private const val MATCHES_DRAWS: String = "MATCHES_DRAWS"

    private const val COMPETITION_SLUG: String = "competitionSlug"
  }
}
