/*
 * A single shared Openers instance, created lazily by the Kotlin runtime on first access and never
 * constructed by callers. Its only state is the two legacy openers, built once during that
 * initialization and shared by every caller. They use the same classes that OpenersImpl takes as
 * its defaults, so legacy navigation through either implementation reaches a
 * MatchDetailOpenerRouter and a GenericVideosOpener unless OpenersImpl is given others. A member
 * added to Openers needs a getter or property here as well.
 */
package com.bradara.ucl.di.navigation

import com.bradara.android.core.base.Openers
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.GDPROpener
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.HistorySeasonHubSwapperOpener
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener
import com.bradara.feature.core.navigation.MatchGroupDetailOpener
import com.bradara.feature.core.navigation.MatchInfoOpener
import com.bradara.feature.core.navigation.MatchLineUpOpener
import com.bradara.feature.core.navigation.MatchStatisticsOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.android.core.helper.MatchDetailOpener as LegacyMatchDetailOpener
import com.bradara.android.core.helper.VideosOpener as LegacyVideosOpener
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.ucl.helper.opener.MatchDetailOpenerRouter
import com.bradara.ucl.helper.videosOpener.GenericVideosOpener

// NOTE: every feature opener throws NotImplementedError; the two legacy openers are the real ones
internal object OpenersNoOpImpl : Openers {
    /**
     * Each of these getters has no backing field and runs its body on every read, so the error is
     * raised at the point of access. Initializing, holding or passing the object never triggers
     * it.
     */
    override val standingsOpener: StandingsOpener
        get() = TODO("Not yet implemented")
    override val historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener
        get() = TODO("Not yet implemented")
    override val clubDetailOpener: ClubDetailOpener
        get() = TODO("Not yet implemented")
    override val homeOpener: HomeOpener
        get() = TODO("Not yet implemented")
    override val matchGroupDetailOpener: MatchGroupDetailOpener
        get() = TODO("Not yet implemented")
    override val matchEidosLiveBlogOpener: MatchEidosLiveBlogOpener
        get() = TODO("Not yet implemented")

    override val playerDetailOpener: PlayerDetailOpener
        get() = TODO("Not yet implemented")
    override val gdprOpener: GDPROpener
        get() = TODO("Not yet implemented")
    override val matchInfoOpener: MatchInfoOpener
        get() = TODO("Not yet implemented")
    override val matchLineUpOpener: MatchLineUpOpener
        get() = TODO("Not yet implemented")
    override val articleDetailOpener: ArticleDetailOpener
        get() = TODO("Not yet implemented")
    override val matchDetailOpener: MatchDetailOpener
        get() = TODO("Not yet implemented")
    override val videosOpener: VideosOpener
        get() = TODO("Not yet implemented")
    override val ticketingTeamDetailsOpener: TicketingTeamDetailsOpener
        get() = TODO("Not yet implemented")
    override val matchStatisticsOpener: MatchStatisticsOpener
        get() = TODO("Not yet implemented")
    override val galleryOpener: GalleryOpener
        get() = TODO("Not yet implemented")
    override val profileOpener: ProfileOpener
        get() = TODO("Not yet implemented")
    /**
     * Unlike the getters above, this is a stored property initialized once with the object, so all
     * callers share one router. OpenersImpl falls back to the same class when no legacy match
     * opener is passed.
     */
    override val legacyMatchDetailOpener: LegacyMatchDetailOpener =
        MatchDetailOpenerRouter()
    /**
     * Also built once and shared, matching OpenersImpl's default for legacyVideosOpener.
     */
    override val legacyVideosOpener: LegacyVideosOpener =
        GenericVideosOpener()
}
