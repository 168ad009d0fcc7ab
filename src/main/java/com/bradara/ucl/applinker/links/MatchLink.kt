/*
 * Registers the handler for match links, which arrive either as universal links or as push
 * notifications, in the app's set of AppLink bindings. The universal matcher accepts a MATCH
 * destination that has competitionSlug and matchId groups and a matching URL. The push matcher
 * accepts type MATCH with a non-null id parameter. After a match, the open action reads the match
 * id from whichever source produced the output. Hospitality pushes go to the hospitality hub.
 * Everything else opens match detail, from the polling cache when the match is there and after a
 * network load otherwise.
 */
package com.bradara.ucl.applinker.links

import android.content.Context
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HospitalityHubArguments
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.applinker.adapters.UniversalLink
import com.bradara.ucl.helper.onboarding.OnboardingFlowManager
import com.bradara.ucl.ui.hospitality.HospitalityDeeplinkGame
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Installed in SingletonComponent; its single provider method adds one AppLink to the AppLink set
 * multibinding.
 */
@Module
@InstallIn(SingletonComponent::class)
class MatchLink {

    /**
     * MatchService, HospitalityHubOpener and RSRepository arrive as Lazy. rsRepository is resolved
     * at once while the link is built. The other two are resolved only when a link is opened down
     * the path that needs them.
     */
    @Provides
    @IntoSet
    fun makeLink(
      matchService: Lazy<MatchService>,
      hospitalityHubOpener: Lazy<HospitalityHubOpener>,
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
      @ApplicationContext context: Context,
      gameOpener: GameOpener,
      matchDetailOpener: MatchDetailOpener,
      matchPollingService: MatchPollingService
    ): AppLink = AnyAppLink(
        105,
        "MATCH",
        CoreContent.Type.MATCH_DETAIL,
        { universalLink: UniversalLink? ->
        universalLink?.destination == "MATCH" &&
            universalLink.groupNameValues.containsKey("competitionSlug") &&
            universalLink.groupNameValues.containsKey("matchId") && universalLink.matchesUrl()
    }, { pushNotificationLink: PushNotificationLink? ->
        "MATCH" == pushNotificationLink?.type &&
            pushNotificationLink?.params?.get("id") != null
    }, rsRepository.get(), { it, params, firstOpenerLoading ->
    
        val matchId = when(it) {
            is PushNotificationAppLinkerOutput -> it.pushNotificationLink.params["id"] as String?
            is UniversalLinkAppLinkerOutput -> it.universalLink.groupNameValues["matchId"] as String?
        }
    
        // Only the non-hospitality branch assigns this, so hospitality pushes never carry a tab;
        // null means no particular tab is requested.
        var targetTab: TabUiModel.Tab? = null
    
        // Hospitality pushes open the hospitality hub and, for a known section, the matching game
        if (it is PushNotificationAppLinkerOutput && (it.pushNotificationLink.params["subType"] as String?)
                ?.equals("HOSPITALITY", ignoreCase = true) == true) {
            // The section value is compared exactly and case-sensitively, unlike the subType
            // check. Any other value, including a missing one, gives no game type.
            val section = it.pushNotificationLink.params["section"] as String?
            val competitionId = it.competitionId
            val type = when(section) {
                "moreorless" -> HospitalityDeeplinkGame.GameType.MORE_OR_LESS
                "predictor" -> HospitalityDeeplinkGame.GameType.PREDICTOR
                else -> null
            }
            // A game also needs a non-empty match id, which becomes the game id. For example,
            // section predictor with an empty id yields no game, so only the hub opens.
            val game = if (type != null && !matchId.isNullOrEmpty()) {
                HospitalityDeeplinkGame(type, matchId)
            } else {
                null
            }
            // Only on the first opener load, the more menu is opened before the hub.
            if (firstOpenerLoading) {
                navigator.openContent(CoreContent.Type.MORE_MENU)
            }
            // The hub opens for every hospitality push, even when no game was resolved.
            hospitalityHubOpener.get().openHospitalityHub(HospitalityHubArguments(competitionId, null))
            // MORE_OR_LESS hands the id to closeGame and PREDICTOR to openGameDetails; with no
            // game nothing more happens.
            when (game?.type) {
                HospitalityDeeplinkGame.GameType.MORE_OR_LESS -> {
                    gameOpener.closeGame(game.id)
                }
                HospitalityDeeplinkGame.GameType.PREDICTOR -> {
                    gameOpener.openGameDetails(game.id)
                }
                null -> { }
            }
        } else {
    
            val competitionId = it.competitionId
    
            // A push whose subType is exactly LINEUP_AVAILABLE targets lineups. A universal link
            // whose tab group equals statistics, ignoring case, targets stats. For example,
            // tab=Statistics gives STATS, tab=lineups gives null.
            targetTab = if (it is PushNotificationAppLinkerOutput && it.pushNotificationLink.subType == "LINEUP_AVAILABLE") {
                TabUiModel.Tab.LINEUPS
            } else if (it is UniversalLinkAppLinkerOutput && (it.universalLink.groupNameValues["tab"] as String?)?.equals(
                        "statistics",
                        ignoreCase = true) == true) {
                TabUiModel.Tab.STATS
            } else null
    
            // This is set before any navigation on this branch, so it is set even when the match
            // id later turns out to be empty.
            onboardingFlowManager.isPermissionRequested = true
    
            // Only on the first opener load, the matches/draws screen is opened before match
            // detail.
            if (firstOpenerLoading) {
                navigator.openContent(CoreContent.Type.MATCHES_DRAWS)
            }
    
            // The push matcher only rejects a null id, so an empty id can reach this point; it
            // then opens nothing beyond the first-load screen.
            if(!matchId.isNullOrEmpty()) {
    
                // A cache hit, looked up by match id, skips the network load.
                val matchInCache = matchPollingService.getMatch(matchId)
    
                // A cached match opens at once. Its competition id is overwritten with the link's
                // on the match data, which the wrapper reads it from.
                if (matchInCache != null) {
                    matchInCache.matchDataModel.competitionId = competitionId
                    // The true flag and targetTab pass straight into the opener data built from
                    // the cached match.
                    matchDetailOpener.open(matchInCache.toMatchDetailOpenerData(true, targetTab))
    
                } else {
                    // On a cache miss, match detail opens from the subscribe callback, so
                    // navigation waits for the loaded response.
                    MatchService.loadMatch(matchService.get(), context, matchId)
                        .subscribe { matchWrapperResponse ->
                            matchWrapperResponse.matchDataModel.competitionId = competitionId
                            // Season year and phase come from the loaded match. The phase name
                            // goes through round and phase with safe calls, so fromName receives
                            // null when either is missing.
                            val seasonYear = matchWrapperResponse.matchDataModel.seasonYear
                            val competitionPhase = ThemeCompetitionPhase.fromName(matchWrapperResponse.matchDataModel.round?.phase?.name)
                            // The opener data is built from the requested match id and the link's
                            // competition id, plus the loaded season and phase.
                            matchDetailOpener.open(
                                    MatchDetailOpenerData(matchId, competitionId, seasonYear, true, targetTab, competitionPhase = competitionPhase))
                        }
                }
            }
        }
    })
}
