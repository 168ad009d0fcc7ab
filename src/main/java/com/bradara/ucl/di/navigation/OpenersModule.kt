/*
 * Binds each navigation opener interface the features depend on to an app-side implementation,
 * then gathers them all into one Openers object. Most providers simply return the instance Hilt
 * built for the implementation class, so any scope comes from that class; the match and article
 * openers shown here are @Singleton and share one instance. Three openers are constructed inside
 * this module around the Navigator: stats comparison, draw detail and player detail. Their
 * providers are unscoped, so a new opener is made per injection. Every opener that pushes a screen
 * does so through the LegacyNavigatorImpl that provideNavigator exposes.
 */
package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.MatchInfoOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.drawdetail.DrawDetailOpenerImpl
import com.bradara.feature.playerdetail.PlayerDetailOpenerImpl
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.ucl.di.openers.ArticleDetailOpenerImpl
import com.bradara.ucl.di.openers.ClubDetailOpenerImpl
import com.bradara.ucl.di.openers.MatchDetailOpenerImpl
import com.bradara.ucl.di.openers.MatchInfoOpenerImpl
import com.bradara.ucl.di.openers.MatchLineUpOpenerImpl
import com.bradara.ucl.di.openers.MatchStatisticsOpenerImpl
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.StatsComparisonOpener
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.di.TicketingOpenerImpl
import com.bradara.ucl.di.TicketingTeamDetailsOpenerImpl
import com.bradara.ucl.di.openers.AutoLoginTicketingBrowserOpenerImpl
import com.bradara.ucl.di.openers.DebugScreensOpenerImpl
import com.bradara.ucl.di.openers.EventCompanionOpenerImpl
import com.bradara.ucl.di.openers.EventCompanionSettingsOpenerImpl
import com.bradara.ucl.di.openers.GDPROpenerImpl
import com.bradara.ucl.di.openers.GameOpenerImpl
import com.bradara.ucl.di.openers.HistoryHubOpenerImpl
import com.bradara.ucl.di.openers.HistorySeasonHubSwapperOpenerImpl
import com.bradara.ucl.di.openers.HomeV2OpenerImpl
import com.bradara.ucl.di.openers.HospitalityHubOpenerImpl
import com.bradara.ucl.di.openers.MatchEidosLiveBlogOpenerImpl
import com.bradara.ucl.di.openers.MatchGroupDetailOpenerImpl
import com.bradara.ucl.di.openers.MatchesOpenerImpl
import com.bradara.ucl.di.openers.MoreMenuOpenerImpl
import com.bradara.ucl.di.openers.NotificationSettingsOpenerImpl
import com.bradara.ucl.di.openers.OnboardingOpenerImpl
import com.bradara.ucl.di.openers.PlayerRankingOpenerImpl
import com.bradara.ucl.di.openers.PodcastOpenerImpl
import com.bradara.ucl.di.openers.ProfileOpenerImpl
import com.bradara.ucl.di.openers.StatsHubDetailOpenerImpl
import com.bradara.ucl.di.openers.StatsHubOpenerImpl
import com.bradara.ucl.di.openers.TeamNotificationSettingsPanelOpenerImpl
import com.bradara.ucl.di.openers.TeamsHubOpenerImpl
import com.bradara.ucl.di.openers.TopScorerOpenerImpl
import com.bradara.ucl.di.openers.VideosOpenerImpl
import com.bradara.ucl.di.openers.YourTeamsHubOpenerImpl
import com.bradara.ucl.di.openers.YourTeamsOpenerImpl
import com.bradara.ucl.helper.opener.GalleryOpenerImpl
import com.bradara.ucl.helper.opener.StandingsOpenerImpl
import com.bradara.ucl.helper.opener.StatsComparisonOpenerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Gives the feature modules the app's openers for screens that live in the app.
 */
@Module
@InstallIn(SingletonComponent::class)
object OpenersModule {

    /**
     * Every screen navigates through the one navigator that the main activity attaches to.
     */
    @Provides
    fun provideNavigator(navigator: LegacyNavigatorImpl): Navigator = navigator

    /**
     * The Eidos live blog opener goes straight into provideOpeners below as
     * matchEidosLiveBlogOpener; this provider only widens the type to the interface.
     */
    @Provides
    fun bindMatchEidosLiveBlogOpener(opener: MatchEidosLiveBlogOpenerImpl): MatchEidosLiveBlogOpener = opener

    /**
     * Unlike most providers here, this one constructs its opener, so each injection of
     * StatsComparisonOpener gets a new StatsComparisonOpenerImpl around the Navigator. It is the
     * only binding in this module not passed into provideOpeners, which builds its own instance
     * for the impl argument.
     */
    @Provides
    fun bindStatsComparisonOpener(navigator: Navigator): StatsComparisonOpener =
        StatsComparisonOpenerImpl(navigator)

    /**
     * TicketingOpenerImpl comes from the di package rather than the openers package; features see
     * only the TicketingOpener interface.
     */
    @Provides
    fun bindTicketingOpener(opener: TicketingOpenerImpl): TicketingOpener = opener

    /**
     * Team-specific ticketing details, passed to provideOpeners as ticketingTeamDetailsOpener.
     */
    @Provides
    fun bindTicketingTeamDetailsOpener(opener: TicketingTeamDetailsOpenerImpl): TicketingTeamDetailsOpener = opener

    /**
     * Exposes the auto-login ticketing browser opener, which Openers carries as
     * autoLoginTicketingBrowser.
     */
    @Provides
    fun bindAutoLoginTicketingBrowserOpener(opener: AutoLoginTicketingBrowserOpenerImpl): AutoLoginTicketingBrowserOpener = opener

    /**
     * Debug screens opener, handed to Openers under the name debug.
     */
    @Provides
    fun bindDebugScreensOpener(opener: DebugScreensOpenerImpl): DebugScreensOpener = opener

    /**
     * Event companion opener, carried by Openers as eventCompanion; its settings screen is bound
     * separately just below.
     */
    @Provides
    fun bindEventCompanionOpener(opener: EventCompanionOpenerImpl): EventCompanionOpener = opener

    /**
     * Settings of the event companion, passed to provideOpeners as ecSettings, the last argument
     * of OpenersImpl.
     */
    @Provides
    fun bindEventCompanionSettingsOpener(opener: EventCompanionSettingsOpenerImpl): EventCompanionSettingsOpener = opener

    /**
     * GDPR opener, handed to Openers as gdprOpener.
     */
    @Provides
    fun bindGDPROpener(opener: GDPROpenerImpl): GDPROpener = opener

    /**
     * Game opener, carried in Openers as game.
     */
    @Provides
    fun bindGameOpener(opener: GameOpenerImpl): GameOpener = opener

    /**
     * History hub opener; the season swapper that goes with it is a separate binding below.
     */
    @Provides
    fun bindHistoryHubOpener(opener: HistoryHubOpenerImpl): HistoryHubOpener = opener

    /**
     * Season swapper of the history hub, carried by Openers as historySeasonHubSwapperOpener.
     */
    @Provides
    fun bindHistorySeasonHubSwapperOpener(opener: HistorySeasonHubSwapperOpenerImpl): HistorySeasonHubSwapperOpener = opener

    /**
     * HomeOpener is served by HomeV2OpenerImpl, so every request for the home screen goes to the
     * V2 implementation.
     */
    @Provides
    fun bindHomeOpener(opener: HomeV2OpenerImpl): HomeOpener = opener

    /**
     * Hospitality hub opener; its lifetime follows whatever scope HospitalityHubOpenerImpl
     * declares, since this provider adds none.
     */
    @Provides
    fun bindHospitalityHubOpener(opener: HospitalityHubOpenerImpl): HospitalityHubOpener = opener

    /**
     * Matches list opener, carried by Openers as matches.
     */
    @Provides
    fun bindMatchesOpener(opener: MatchesOpenerImpl): MatchesOpener = opener

    @Provides
    fun bindMatchGroupDetailOpener(opener: MatchGroupDetailOpenerImpl): MatchGroupDetailOpener = opener

    /**
     * More menu opener, handed to Openers as moreMenu.
     */
    @Provides
    fun bindMoreMenuOpener(opener: MoreMenuOpenerImpl): MoreMenuOpener = opener

    /**
     * Notification settings in general; the per-team settings panel is bound separately below.
     */
    @Provides
    fun bindNotificationSettingsOpener(opener: NotificationSettingsOpenerImpl): NotificationSettingsOpener = opener

    /**
     * Onboarding opener, carried by Openers as onboarding.
     */
    @Provides
    fun bindOnboardingOpener(opener: OnboardingOpenerImpl): OnboardingOpener = opener

    /**
     * Player ranking opener, held in Openers next to the player detail opener built further down.
     */
    @Provides
    fun bindPlayerRankingOpener(opener: PlayerRankingOpenerImpl): PlayerRankingOpener = opener

    /**
     * Podcast opener, handed to Openers as podcastOpener.
     */
    @Provides
    fun bindPodcastOpener(opener: PodcastOpenerImpl): PodcastOpener = opener

    /**
     * Profile opener, carried by Openers as profileOpener.
     */
    @Provides
    fun bindProfileOpener(opener: ProfileOpenerImpl): ProfileOpener = opener

    /**
     * Detail screen of the stats hub; the hub itself is bound just below.
     */
    @Provides
    fun bindStatsHubDetailOpener(opener: StatsHubDetailOpenerImpl): StatsHubDetailOpener = opener

    /**
     * Stats hub opener, carried by Openers as statsHubOpener.
     */
    @Provides
    fun bindStatsHubOpener(opener: StatsHubOpenerImpl): StatsHubOpener = opener

    /**
     * TeamNotificationSettingsOpener is served by the panel implementation; provideOpeners
     * receives it as teamNotificationSetttings, the same name the OpenersImpl argument uses.
     */
    @Provides
    fun bindTeamNotificationSettingsOpener(opener: TeamNotificationSettingsPanelOpenerImpl): TeamNotificationSettingsOpener = opener

    /**
     * Teams hub opener; the hub of the user's own teams is a separate binding below.
     */
    @Provides
    fun bindTeamsHubOpener(opener: TeamsHubOpenerImpl): TeamsHubOpener = opener

    /**
     * Top scorer opener, carried by Openers as topScorer.
     */
    @Provides
    fun bindTopScorerOpener(opener: TopScorerOpenerImpl): TopScorerOpener = opener

    /**
     * VideosOpener is also injected into MatchModule's provideMatchDetailConfig, where it feeds
     * the match header mapper, so both there and in Openers this one binding is used.
     */
    @Provides
    fun bindVideosOpener(opener: VideosOpenerImpl): VideosOpener = opener

    /**
     * Hub of the user's own teams, distinct from the general teams hub above.
     */
    @Provides
    fun bindYourTeamsHubOpener(opener: YourTeamsHubOpenerImpl): YourTeamsHubOpener = opener

    /**
     * Your-teams opener, carried by Openers as yourTeams.
     */
    @Provides
    fun bindYourTeamsOpener(opener: YourTeamsOpenerImpl): YourTeamsOpener = opener

    /**
     * Gallery opener from the helper.opener package, handed to Openers as galleryOpener.
     */
    @Provides
    fun bindGalleryOpener(opener: GalleryOpenerImpl): GalleryOpener = opener

    /**
     * Standings opener, also from helper.opener, carried as standingsOpener.
     */
    @Provides
    fun bindStandingsOpener(opener: StandingsOpenerImpl): StandingsOpener = opener

    @Provides
    fun bindMatchDetailOpener(opener: MatchDetailOpenerImpl): MatchDetailOpener = opener

    @Provides
    fun bindArticleDetailOpener(opener: ArticleDetailOpenerImpl): ArticleDetailOpener = opener

    /**
     * MatchInfoOpenerImpl only builds the info tab fragment and never navigates, so the match
     * centre host places it.
     */
    @Provides
    fun bindMatchInfoOpener(opener: MatchInfoOpenerImpl): MatchInfoOpener = opener

    /**
     * The line-up opener can both build the tab fragment and open line-ups as a screen of its own
     * through the Navigator.
     */
    @Provides
    fun bindMatchLineUpOpener(opener: MatchLineUpOpenerImpl): MatchLineUpOpener = opener

    /**
     * Statistics tab of the match centre; like match info, it only builds the fragment.
     */
    @Provides
    fun bindMatchStatisticsOpener(opener: MatchStatisticsOpenerImpl): MatchStatisticsOpener = opener

    /**
     * Constructed here around the Navigator; with no scope on the provider, each injection gets
     * its own DrawDetailOpenerImpl.
     */
    @Provides
    fun bindDrawDetailOpener(navigator: Navigator): DrawDetailOpener = DrawDetailOpenerImpl(navigator)

    /**
     * ClubDetailOpenerImpl ignores placeholder teams and, without a competition id, opens the club
     * under the competition the app is switched to.
     */
    @Provides
    fun bindClubDetailOpener(opener: ClubDetailOpenerImpl): ClubDetailOpener = opener

    /**
     * Each injection of PlayerDetailOpener creates a new PlayerDetailOpenerImpl from the
     * Navigator, the settings helper and the competition getter.
     */
    @Provides
    fun bindPlayerDetailOpener(
        navigator: Navigator,
        settingsHelperV2: SettingsHelperV2,
        competitionGetterHelper: CompetitionGetterHelper,
    ): PlayerDetailOpener = PlayerDetailOpenerImpl(navigator, settingsHelperV2, competitionGetterHelper)

    /**
     * The openers of every screen the app has, which MainActivity hands to the core configuration.
     */
    @Provides
    fun provideOpeners(
        playerDetailOpener: PlayerDetailOpener,
        clubDetailOpener: ClubDetailOpener,
        playerRankingOpener: PlayerRankingOpener,
        drawDetailOpener: DrawDetailOpener,
        standingsOpener: StandingsOpener,
        matchDetailOpener: MatchDetailOpener,
        historyHubOpener: HistoryHubOpener,
        hospitalityHubOpener: HospitalityHubOpener,
        matchLineUpOpener: MatchLineUpOpener,
        matchGroupDetailOpener: MatchGroupDetailOpener,
        matchInfoOpener: MatchInfoOpener,
        matchStatisticsOpener: MatchStatisticsOpener,
        podcastOpener: PodcastOpener,
        statsHubOpener: StatsHubOpener,
        statsHubDetailOpener: StatsHubDetailOpener,
        matchEidosLiveBlogOpener: MatchEidosLiveBlogOpener,
        galleryOpener: GalleryOpener,
        articleDetailOpener: ArticleDetailOpener,
        videosOpener: VideosOpener,
        gdprOpener: GDPROpener,
        autoLoginTicketingBrowser: AutoLoginTicketingBrowserOpener,
        game: GameOpener,
        eventCompanion: EventCompanionOpener,
        historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener,
        onboarding: OnboardingOpener,
        teamsHub: TeamsHubOpener,
        homeOpener: HomeOpener,
        matches: MatchesOpener,
        moreMenu: MoreMenuOpener,
        yourTeamsHub: YourTeamsHubOpener,
        topScorer: TopScorerOpener,
        notificationSettings: NotificationSettingsOpener,
        profileOpener: ProfileOpener,
        yourTeams: YourTeamsOpener,
        debug: DebugScreensOpener,
        ticketing: TicketingOpener,
        ticketingTeamDetailsOpener: TicketingTeamDetailsOpener,
        teamNotificationSetttings: TeamNotificationSettingsOpener,
        ecSettings: EventCompanionSettingsOpener,
        navigator: Navigator,
    ): Openers = OpenersImpl(
            playerDetailOpener = playerDetailOpener,
            clubDetailOpener = clubDetailOpener,
            playerRankingOpener = playerRankingOpener,
            drawDetailOpener = drawDetailOpener,
            standingsOpener = standingsOpener,
            matchDetailOpener = matchDetailOpener,
            historyHubOpener = historyHubOpener,
            hospitalityHubOpener = hospitalityHubOpener,
            matchLineUpOpener = matchLineUpOpener,
            matchGroupDetailOpener = matchGroupDetailOpener,
            matchInfoOpener = matchInfoOpener,
            matchStatisticsOpener = matchStatisticsOpener,
            podcastOpener = podcastOpener,
            statsHubOpener = statsHubOpener,
            statsHubDetailOpener = statsHubDetailOpener,
            matchEidosLiveBlogOpener = matchEidosLiveBlogOpener,
            galleryOpener = galleryOpener,
            articleDetailOpener = articleDetailOpener,
            videosOpener = videosOpener,
            gdprOpener = gdprOpener,
            autoLoginTicketingBrowser = autoLoginTicketingBrowser,
            game = game,
            eventCompanion = eventCompanion,
            historySeasonHubSwapperOpener = historySeasonHubSwapperOpener,
            onboarding = onboarding,
            teamsHub = teamsHub,
            homeOpener = homeOpener,
            matches = matches,
            moreMenu = moreMenu,
            yourTeamsHub = yourTeamsHub,
            topScorer = topScorer,
            notificationSettings = notificationSettings,
            profileOpener = profileOpener,
            yourTeams = yourTeams,
            debug = debug,
            ticketing = ticketing,
            ticketingTeamDetailsOpener = ticketingTeamDetailsOpener,
            teamNotificationSetttings = teamNotificationSetttings,
            impl = StatsComparisonOpenerImpl(navigator),
            ecSettings = ecSettings,
        )
}
