package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.MatchInfoOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.OnboardingOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.android.core.helper.MatchDetailOpener as LegacyMatchDetailOpener
import com.bradara.android.core.helper.VideosOpener as LegacyVideosOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.ucl.helper.opener.MatchDetailOpenerRouter
import com.bradara.ucl.helper.opener.StatsComparisonOpenerImpl
import com.bradara.ucl.helper.videosOpener.GenericVideosOpener

/**
 * Implements Openers through the parameters marked override; the plain val parameters are extra
 * openers exposed only on this concrete type, so code typed against Openers cannot reach them and
 * must hold an OpenersImpl instead. None of the parameters has a default value, so every opener
 * must be supplied when constructing it, and the class is internal, so only this module can create
 * it or see the extra openers. The set of override parameters has to match the abstract members of
 * Openers: a member added there needs an override parameter here and a matching getter in
 * OpenersNoOpImpl, or neither class compiles. Override names such as galleryOpener, articleDetailOpener and
 * ticketingTeamDetailsOpener must stay exactly as the interface spells them.
 */
internal class OpenersImpl(
    override val playerDetailOpener: PlayerDetailOpener,
    override val clubDetailOpener: ClubDetailOpener,
    val playerRankingOpener: PlayerRankingOpener,
    val drawDetailOpener: DrawDetailOpener,
    override val standingsOpener: StandingsOpener,
    override val matchDetailOpener: MatchDetailOpener,
    val historyHubOpener: HistoryHubOpener,
    val hospitalityHubOpener: HospitalityHubOpener,
    override val matchLineUpOpener: MatchLineUpOpener,
    override val matchGroupDetailOpener: MatchGroupDetailOpener,
    override val matchInfoOpener: MatchInfoOpener,
    override val matchStatisticsOpener: MatchStatisticsOpener,
    val podcastOpener: PodcastOpener,
    val statsHubOpener: StatsHubOpener,
    val statsHubDetailOpener: StatsHubDetailOpener,
    override val matchEidosLiveBlogOpener: MatchEidosLiveBlogOpener,
    override val galleryOpener: GalleryOpener,
    override val articleDetailOpener: ArticleDetailOpener,
    override val videosOpener: VideosOpener,
    override val gdprOpener: GDPROpener,
    val autoLoginTicketingBrowser: AutoLoginTicketingBrowserOpener,
    val game: GameOpener,
    val eventCompanion: EventCompanionOpener,
    override val historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener,
    val onboarding: OnboardingOpener,
    val teamsHub: TeamsHubOpener,
    override val homeOpener: HomeOpener,
    val matches: MatchesOpener,
    val moreMenu: MoreMenuOpener,
    val yourTeamsHub: YourTeamsHubOpener,
    val topScorer: TopScorerOpener,
    val notificationSettings: NotificationSettingsOpener,
    override val profileOpener: ProfileOpener,
    val yourTeams: YourTeamsOpener,
    val debug: DebugScreensOpener,
    val ticketing: TicketingOpener,
    override val ticketingTeamDetailsOpener: TicketingTeamDetailsOpener,
    val teamNotificationSetttings: TeamNotificationSettingsOpener,
    impl: StatsComparisonOpenerImpl,
    val ecSettings: EventCompanionSettingsOpener,
    override val legacyMatchDetailOpener: LegacyMatchDetailOpener =
        MatchDetailOpenerRouter(),
    override val legacyVideosOpener: LegacyVideosOpener =
        GenericVideosOpener(),
) : Openers
