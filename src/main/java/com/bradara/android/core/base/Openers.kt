/*
 * Gathers one navigation opener per destination, so a caller can reach any screen through a single
 * object that an implementation fills in. Match detail and videos each have two openers. The
 * feature ones come from the feature packages, and the helper ones from the core helper package
 * are imported under Legacy aliases so the same class names do not clash. Which of the two to call
 * depends on the caller: the comments below tie the legacy ones to match cards and video buttons.
 */
package com.bradara.android.core.base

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

interface Openers {
    val homeOpener: HomeOpener
    /**
     * The feature package's match detail opener, a different type from legacyMatchDetailOpener
     * below.
     */
    val matchDetailOpener: MatchDetailOpener
    /**
     * The eidos video opener, a different type from legacyVideosOpener below.
     */
    val videosOpener: VideosOpener
    val ticketingTeamDetailsOpener: TicketingTeamDetailsOpener
    val matchInfoOpener: MatchInfoOpener
    val galleryOpener: GalleryOpener
    val gdprOpener: GDPROpener
    val articleDetailOpener: ArticleDetailOpener
    val matchLineUpOpener: MatchLineUpOpener
    val matchEidosLiveBlogOpener: MatchEidosLiveBlogOpener
    val clubDetailOpener: ClubDetailOpener
    val playerDetailOpener: PlayerDetailOpener
    val matchStatisticsOpener: MatchStatisticsOpener
    val matchGroupDetailOpener: MatchGroupDetailOpener
    val historySeasonHubSwapperOpener: HistorySeasonHubSwapperOpener
    val standingsOpener: StandingsOpener
    val profileOpener: ProfileOpener

    /** The view-level match detail opener the match cards call (handleMatchDetailOpening). */
    val legacyMatchDetailOpener: LegacyMatchDetailOpener

    /** The videos opener the video player and highlight buttons call (login view, video or highlights). */
    val legacyVideosOpener: LegacyVideosOpener
}
