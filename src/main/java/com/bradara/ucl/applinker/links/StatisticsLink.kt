/*
 * Contributes the statistics deep link, which opens the stats hub for the link's competition in
 * the current season, on a tab chosen from the link. Universal links need the "STATISTICS"
 * destination, a "competitionSlug" group and a matching URL. Pushes need the "STATISTICS" type and
 * a non-null target.
 */
package com.bradara.ucl.applinker.links

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class StatisticsLink {

    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        onboardingFlowManager: OnboardingFlowManager,
        statsHubOpener: StatsHubOpener
    ): AppLink =
        AnyAppLink(
            106,
            "STATISTICS",
            CoreContent.Type.STATISTICS,
            { universalLink ->
                universalLink != null &&
                    universalLink.destination == "STATISTICS" &&
                    universalLink.groupNameValues.containsKey("competitionSlug") &&
                    universalLink.matchesUrl()
            },
            { pushNotificationLink ->
                pushNotificationLink != null &&
                    "STATISTICS" == pushNotificationLink.type &&
                    pushNotificationLink.target != null
            },
            rsRepository.get()
        ) { output, _, _ ->
            val competitionId = output.competitionId
            onboardingFlowManager.isPermissionRequested = true
            // A push names the tab in its "id" param and a universal link in its "type" group. The
            // when covers both output kinds, so no other source is read.
            val tab = when (output) {
                is PushNotificationAppLinkerOutput -> output.pushNotificationLink.params["id"]
                is UniversalLinkAppLinkerOutput -> output.universalLink.groupNameValues["type"]
            }
            // Matching is exact and case-sensitive: "PLAYERS" opens the players tab and "CLUBS"
            // the teams tab. Anything else, such as "players" or a missing value, falls back to
            // the overview.
            val tabType = when (tab) {
                "PLAYERS" -> StatsHubTabType.PLAYERS
                "CLUBS" -> StatsHubTabType.TEAMS
                else -> StatsHubTabType.OVERVIEW
            }
            // The season always comes from the core configuration's current one, since the link
            // carries none, and the last opener argument is null.
            val configuration = UefaCoreConfiguration.current
            statsHubOpener.open(competitionId, configuration.currentSeason, tabType, null)
        }
}
