/*
 * Bundles thirteen navigation openers into one injectable dependency, so home feed card handlers
 * can reach each destination screen through a single object. All openers are public read-only
 * properties that callers can use directly. The class adds one method of its own, which copies a
 * video card's id, title, competition and pill text into VideoPlayerParams and passes them to the
 * videos opener. It keeps no other state, and its calls need no fixed order.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.eidos.video.VideoPlayerParams
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.match.presentation.navigation.MatchDetailOpener
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.feature.stats.hub.StatsHubDetailOpener
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.feature.topscorer.TopScorerOpener
import javax.inject.Inject

class HomeFeedCardsOpenersService @Inject constructor(
    val playerRankingOpener: PlayerRankingOpener,
    val topScorerOpener: TopScorerOpener,
    val podcastOpener: PodcastOpener,
    val ticketingOpener: TicketingOpener,
    val drawDetailOpener: DrawDetailOpener,
    val clubDetailOpener: ClubDetailOpener,
    val playerDetailOpener: PlayerDetailOpener,
    val statsHubDetailOpener: StatsHubDetailOpener,
    val statsHubOpener: StatsHubOpener,
    val eventCompanionOpener: EventCompanionOpener,
    val articleDetailOpener: ArticleDetailOpener,
    val videosOpener: VideosOpener,
    val matchDetailOpener: MatchDetailOpener,
) {
    /**
     * Opens the one video in the player of its competition; the pill text is shown as the screen
     * title. The player params hold no playlist, so playlistVideoIds is not passed on.
     */
    fun openVideoPlayer(
        id: String,
        title: String,
        competitionId: String,
        pillText: String?,
        playlistVideoIds: List<String>?,
    ): Unit = videosOpener.openVideoPlayer(
        VideoPlayerParams(
            videoId = id,
            competitionId = competitionId,
            videoTitle = title,
            screenTitle = pillText,
        )
    )
}
