/*
 * Builds the MATCH AppLink for the dependency graph. The constructor only stores one provider per
 * dependency. get() wraps the MatchService, HospitalityHubOpener and RSRepository providers with
 * DoubleCheck.lazy, resolves the rest immediately and passes everything to newMatchLink.
 * newMatchLink matches MATCH universal links with competitionSlug and matchId groups and a
 * matching URL, or MATCH pushes with a non-null id. Its open action sends hospitality pushes to
 * the hub and its games, and sends everything else to match detail, from cache or after a network
 * load.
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
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

/**
 * Factory for the AppLink; each get() call constructs a fresh link, and nothing is cached at this
 * level.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class MatchLink_MakeLinkFactory : Factory<AppLink> {
  private val link: MatchLink

  /**
   * This provider, like the HospitalityHubOpener and RSRepository providers, is only wrapped
   * lazily in get(), so the dependency is not created until first used.
   */
  private val matchServiceProvider: Provider<MatchService>

  private val hospitalityHubOpenerProvider: Provider<HospitalityHubOpener>

  private val navigatorProvider: Provider<Navigator>

  private val rsRepositoryProvider: Provider<RSRepository>

  private val onboardingFlowManagerProvider: Provider<OnboardingFlowManager>

  private val contextProvider: Provider<Context>

  private val gameOpenerProvider: Provider<GameOpener>

  private val matchDetailOpenerProvider: Provider<MatchDetailOpener>

  private val matchPollingServiceProvider: Provider<MatchPollingService>

  /**
   * The constructor stores the providers and resolves none of them; resolution happens in get().
   */
  constructor(
    link: MatchLink,
    matchServiceProvider: Provider<MatchService>,
    hospitalityHubOpenerProvider: Provider<HospitalityHubOpener>,
    navigatorProvider: Provider<Navigator>,
    rsRepositoryProvider: Provider<RSRepository>,
    onboardingFlowManagerProvider: Provider<OnboardingFlowManager>,
    contextProvider: Provider<Context>,
    gameOpenerProvider: Provider<GameOpener>,
    matchDetailOpenerProvider: Provider<MatchDetailOpener>,
    matchPollingServiceProvider: Provider<MatchPollingService>
  ) {
    this.link = link
    this.matchServiceProvider = matchServiceProvider
    this.hospitalityHubOpenerProvider = hospitalityHubOpenerProvider
    this.navigatorProvider = navigatorProvider
    this.rsRepositoryProvider = rsRepositoryProvider
    this.onboardingFlowManagerProvider = onboardingFlowManagerProvider
    this.contextProvider = contextProvider
    this.gameOpenerProvider = gameOpenerProvider
    this.matchDetailOpenerProvider = matchDetailOpenerProvider
    this.matchPollingServiceProvider = matchPollingServiceProvider
  }

  /**
   * DoubleCheck.lazy resolves its provider at most once and reuses the value. RSRepository is
   * still resolved during construction, because newMatchLink calls get() on it right away.
   */
  override fun get(): AppLink = newMatchLink(link, DoubleCheck.lazy(matchServiceProvider),
      DoubleCheck.lazy(hospitalityHubOpenerProvider), navigatorProvider.get(),
      DoubleCheck.lazy(rsRepositoryProvider), onboardingFlowManagerProvider.get(),
      contextProvider.get(), gameOpenerProvider.get(), matchDetailOpenerProvider.get(),
      matchPollingServiceProvider.get())

  companion object {
    // Callable as a static method from Java through @JvmStatic. It returns the concrete
    // AnyAppLink, while get() exposes it as AppLink.
    @JvmStatic
    fun newMatchLink(
      link: MatchLink,
      matchService: Lazy<MatchService>,
      hospitalityHubOpener: Lazy<HospitalityHubOpener>,
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
      onboardingFlowManager: OnboardingFlowManager,
      context: Context,
      gameOpener: GameOpener,
      matchDetailOpener: MatchDetailOpener,
      matchPollingService: MatchPollingService
    ): AnyAppLink = AnyAppLink(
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

        // Only the non-hospitality branch assigns this; null means no particular tab is requested.
        var targetTab: TabUiModel.Tab? = null

        // Hospitality pushes open the hospitality hub and, for a known section, the matching game
        if (it is PushNotificationAppLinkerOutput && (it.pushNotificationLink.params["subType"] as String?)
                ?.equals("HOSPITALITY", ignoreCase = true) == true) {
            // Section is compared exactly and case-sensitively; any other value, including none,
            // gives no game type.
            val section = it.pushNotificationLink.params["section"] as String?
            val competitionId = it.competitionId
            val type = when(section) {
                "moreorless" -> HospitalityDeeplinkGame.GameType.MORE_OR_LESS
                "predictor" -> HospitalityDeeplinkGame.GameType.PREDICTOR
                else -> null
            }
            // A game needs both a known type and a non-empty match id, which serves as the game
            // id. For example, section moreorless with a null id opens only the hub.
            val game = if (type != null && !matchId.isNullOrEmpty()) {
                HospitalityDeeplinkGame(type, matchId)
            } else {
                null
            }
            // On the first opener load only, the more menu opens ahead of the hub.
            if (firstOpenerLoading) {
                navigator.openContent(CoreContent.Type.MORE_MENU)
            }
            // The hub opens for every hospitality push, with the link's competition id and null as
            // the second argument.
            hospitalityHubOpener.get().open(HospitalityHubArguments(competitionId, null))
            // MORE_OR_LESS passes the id to closeGame and PREDICTOR to openGameDetails; a null
            // game does nothing.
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

            // A push with subType exactly LINEUP_AVAILABLE targets lineups. A universal link whose
            // tab group equals statistics, ignoring case, targets stats. For example,
            // tab=STATISTICS gives STATS and tab=summary gives null.
            targetTab = if (it is PushNotificationAppLinkerOutput && it.pushNotificationLink.subType == "LINEUP_AVAILABLE") {
                TabUiModel.Tab.LINEUPS
            } else if (it is UniversalLinkAppLinkerOutput && (it.universalLink.groupNameValues["tab"] as String?)?.equals(
                        "statistics",
                        ignoreCase = true) == true) {
                TabUiModel.Tab.STATS
            } else null

            // This is set before navigating, for every non-hospitality match link, including ones
            // whose match id is empty.
            onboardingFlowManager.isPermissionRequested = true

            // On the first opener load only, the matches/draws screen opens before match detail.
            if (firstOpenerLoading) {
                navigator.openContent(CoreContent.Type.MATCHES_DRAWS)
            }

            // An empty id can pass the push matcher, which only rejects null; here it opens
            // nothing further.
            if(!matchId.isNullOrEmpty()) {

                // A cache hit, keyed by match id, avoids the network load.
                val matchInCache = matchPollingService.getMatch(matchId)

                if (matchInCache != null) {
                    // The link's competition id is written onto both the wrapper and its match
                    // data before the opener data is derived from the cached object.
                    matchInCache.competitionId = competitionId
                    matchInCache.matchDataModel.competitionId = competitionId
                    matchDetailOpener.open(matchInCache.toMatchDetailOpenerData(true, targetTab))

                } else {
                    // On a cache miss, detail opens inside the subscribe callback, so navigation
                    // waits for the load to succeed.
                    MatchService.loadMatch(matchService.get(), context, matchId)
                        .subscribe { matchWrapperResponse ->
                            matchWrapperResponse.competitionId = competitionId
                            // The competition id is set on the match data as well as the wrapper,
                            // matching the cached path.
                            matchWrapperResponse.matchDataModel.competitionId = competitionId
                            val seasonYear = matchWrapperResponse.matchDataModel.seasonYear
                            // The phase name comes from round.competitionPhase through safe calls,
                            // so fromName gets null when either part is missing.
                            val competitionPhase = ThemeCompetitionPhase.fromName(matchWrapperResponse.matchDataModel.round?.competitionPhase?.name)
                            // Here competitionPhase is passed as the sixth positional argument,
                            // after the requested match id, competition id, season year, the true
                            // flag and targetTab.
                            matchDetailOpener.open(
                                    MatchDetailOpenerData(matchId, competitionId, seasonYear, true, targetTab, competitionPhase))
                        }
                }
            }
        }
    })
  }
}
