/*
 * Hilt wiring in the singleton component for the app's menu: NavigationItemProviderImpl is exposed
 * as the feature's NavigationItemProvider, and one map ties each CoreContent.Type to the factory
 * that turns a menu entry of that type into a row. The provider reads menu entries from the
 * competition settings and looks each entry's type up in this map, so adding a content type means
 * adding its factory here; a type left out of the map simply yields no item. The factories receive
 * only openers, settings, link handlers and repositories, and the map holds one factory per type,
 * keyed by the enum.
 */
package com.bradara.ucl.ui.drawer

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.NavigationItemProvider
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.pollgames.api.repository.PollGamesRepository
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.ui.drawer.itemdelegate.AboutAppItemDelegateProvider
import com.bradara.ucl.ui.drawer.itemdelegate.AboutCompetitionItemDelegateProvider
import com.bradara.ucl.ui.drawer.itemdelegate.ClubsItemDelegateProvider
import com.bradara.ucl.ui.drawer.itemdelegate.EventCompanionItemDelegateProvider
import com.bradara.ucl.ui.drawer.itemdelegate.FantasyNavigationItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.GHGameBracketItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.GHGamePredictorItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.GamingHubItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.HistoryItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.HomeItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.HospitalityItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.HospitalityWebItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.MatchesDrawsItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.MoreMenuItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.PlayerRankingNavigationItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.PodcastNavigationItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.PollGamesItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.SkillsNavigationItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.StandingsItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.StatisticsItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.StoreItemDelegateFactory
import com.bradara.ucl.ui.drawer.itemdelegate.TicketingNavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.TicketsItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.TopScorerItemFactory
import com.bradara.ucl.ui.drawer.itemdelegate.YourClubsItemFactory
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The menu's item factory of each content type, and the provider that turns the menu settings
 * into items with them.
 */
@Module
@InstallIn(SingletonComponent::class)
object NavigationItemModule {

    @Provides
    fun provideNavigationItemProvider(provider: NavigationItemProviderImpl): NavigationItemProvider = provider

    @Provides
    fun provideNavigationItemFactories(
        @ApplicationContext context: Context,
        settingsHelper: SettingsHelperV2,
        linkHelper: LinkHelper,
        linkNavigationHandler: LinkNavigationHandler,
        homeOpener: HomeOpener,
        matchesOpener: MatchesOpener,
        teamsHubOpener: TeamsHubOpener,
        statsHubOpener: StatsHubOpener,
        standingsOpener: StandingsOpener,
        historyHubOpener: HistoryHubOpener,
        hospitalityHubOpener: HospitalityHubOpener,
        moreMenuOpener: MoreMenuOpener,
        gameOpener: GameOpener,
        pollGamesRepository: PollGamesRepository,
        videosOpener: VideosOpener,
        yourTeamsHubOpener: Lazy<YourTeamsHubOpener>,
        rsRepository: Lazy<RSRepository>,
        competitionSwitcher: Lazy<CompetitionSwitcher>,
        playerRankingOpener: PlayerRankingOpener,
        articleDetailOpener: ArticleDetailOpener,
        topScorerOpener: TopScorerOpener,
        podcastOpener: PodcastOpener,
        languageService: ECLanguageService,
        eventCompanionOpener: EventCompanionOpener,
    ): Map<CoreContent.Type, @JvmSuppressWildcards NavigationItemFactory> = mapOf(
        CoreContent.Type.HOME to HomeItemFactory(homeOpener),
        CoreContent.Type.MATCHES_DRAWS to MatchesDrawsItemFactory(matchesOpener),
        CoreContent.Type.CLUBS to ClubsItemDelegateProvider(teamsHubOpener),
        CoreContent.Type.STATISTICS to StatisticsItemDelegateFactory(settingsHelper, statsHubOpener),
        CoreContent.Type.STANDINGS to StandingsItemDelegateFactory(standingsOpener),
        CoreContent.Type.HISTORY to HistoryItemFactory(historyHubOpener),
        CoreContent.Type.HOSPITALITY to HospitalityItemFactory(hospitalityHubOpener),
        CoreContent.Type.HOSPITALITY_WEB to HospitalityWebItemFactory(settingsHelper, linkHelper),
        CoreContent.Type.GAMING_HUB to GamingHubItemFactory(settingsHelper, linkNavigationHandler),
        CoreContent.Type.UEFA_STORE to StoreItemDelegateFactory(settingsHelper, linkHelper),
        CoreContent.Type.MORE_MENU to MoreMenuItemDelegateFactory(context, moreMenuOpener),
        CoreContent.Type.FANTASY to FantasyNavigationItemFactory(settingsHelper, gameOpener),
        CoreContent.Type.PREDICTOR_V2 to GHGamePredictorItemFactory(settingsHelper, gameOpener),
        CoreContent.Type.BRACKET to GHGameBracketItemFactory(settingsHelper, gameOpener),
        CoreContent.Type.POLLGAMES to PollGamesItemDelegateFactory(pollGamesRepository),
        CoreContent.Type.SKILLS to SkillsNavigationItemDelegateFactory(videosOpener, settingsHelper),
        CoreContent.Type.YOUR_CLUBS to YourClubsItemFactory(yourTeamsHubOpener, rsRepository, competitionSwitcher),
        CoreContent.Type.PLAYER_RANKING to PlayerRankingNavigationItemDelegateFactory(playerRankingOpener),
        CoreContent.Type.ABOUT_APP to AboutAppItemDelegateProvider(settingsHelper, articleDetailOpener),
        CoreContent.Type.ABOUT_COMPETITION to AboutCompetitionItemDelegateProvider(settingsHelper, articleDetailOpener),
        CoreContent.Type.TICKETS to TicketsItemFactory(settingsHelper, articleDetailOpener),
        CoreContent.Type.TICKETING to object : NavigationItemFactory {
            // TICKETING needs no dependency, so an anonymous factory wraps the menu entry in a
            // TicketingNavigationItemDelegate directly. The entry is nullable in the interface;
            // the provider passes real settings entries here and passes null only to the MORE_MENU
            // factory, so the delegate gets whatever entry the bottom or more menu lists for this
            // type.
            override fun createItemDelegate(entry: MenuEntry?) = TicketingNavigationItemDelegate(entry)
        },
        CoreContent.Type.TOPSCORER to TopScorerItemFactory(topScorerOpener),
        CoreContent.Type.PODCAST to PodcastNavigationItemDelegateFactory(settingsHelper, podcastOpener),
        CoreContent.Type.EVENT_COMPANION to EventCompanionItemDelegateProvider(languageService, eventCompanionOpener),
    )
}
