/*
 * Builds the history app link, which opens either a specific season hub or the general history
 * hub. A local seasonYear variable is shared by the two match checks and the action. A matching
 * universal link stores its "seasonYear" group, a matching push link clears it, and the action
 * reads the value and then resets it. The season therefore reaches the action only if the match
 * check for the same link runs before the action.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
class HistoryLink {

  @Provides
  @IntoSet
  fun makeLink(
    historyHubOpener: HistoryHubOpener,
    historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener,
    onboardingFlowManager: OnboardingFlowManager,
    navigator: Navigator,
    rsRepository: Lazy<RSRepository>,
  ): AppLink {
    // Season taken from the last matched universal link
    var seasonYear: String? = null
    return AnyAppLink(
      116,
      "HISTORY",
      CoreContent.Type.HISTORY,
      { link: UniversalLink? ->
        val matches = link?.destination == "HISTORY" && link.groupNameValues.containsKey("competitionSlug") && link.matchesUrl()
        // The stored value is null when the link has no "seasonYear" group, and that leads to the
        // general hub.
        if (matches) seasonYear = link?.groupNameValues?.get("seasonYear")
        matches
      },
      { link: PushNotificationLink? ->
        val matches = "HISTORY" == link?.type
        if (matches) seasonYear = null
        matches
      },
      rsRepository.get(),
    ) { _: AppLinkerOutput, _: TrackingParams?, shouldNavigate: Boolean ->
      Timber.d("Open History from links")
      // When shouldNavigate is false the more menu is skipped, but a hub still opens.
      if (shouldNavigate) {
        navigator.openContent(CoreContent.Type.MORE_MENU)
      }
      onboardingFlowManager.isPermissionRequested = true
      val year = seasonYear
      // The value is cleared before anything opens, so a later link cannot reuse this season.
      seasonYear = null
      if (year != null) {
        // For a seasonYear of N, this passes N minus 1, an empty list and N. A year that is not
        // numeric makes toInt() throw NumberFormatException.
        historySeasonHubSwapperOpener.openSeasonHub(year.toInt() - 1, ArrayList<Any>(), year.toInt())
      } else {
        historyHubOpener.openHistoryHub()
      }
    }
  }
}
