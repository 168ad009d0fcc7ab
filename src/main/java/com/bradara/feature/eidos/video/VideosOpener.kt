package com.bradara.feature.eidos.video

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.features.eidos.api.models.ContentTeaser
import java.util.Date

/**
 * Opens videos: the player, or the highlights login when the video may not be watched yet.
 */
interface VideosOpener {
    /**
     * Opens [videoContent] in the highlights screen, with [contentTeasers] as the related videos.
     */
    fun openHighlights(videoContent: ContentTeaser, contentTeasers: List<ContentTeaser>?)

    /**
     * Whether a video of [videoType] published at [videoDate] may be played without signing in.
     */
    fun canOpenVideo(videoType: String?, videoDate: Date?): Boolean

    /**
     * Whether the video of [videoType] published at [videoDate] may be played now, as [canOpenVideo].
     */
    fun isVideoAvailable(videoType: String?, videoDate: Date?): Boolean = canOpenVideo(videoType, videoDate)

    /**
     * The player's item for the video [videoId] published at [date].
     */
    fun createVideoItem(videoId: String, date: Date): VideoAsset =
        VideoAsset.Builder(videoId).apply { publicationDate = date }.build()

    fun openHighlightsLogin(competitionId: String, videoId: String, videoTitle: String?, subtype: String?)

    fun openVideoPlayer(videoPlayerParams: VideoPlayerParams)

    /**
     * Plays the video when it may be watched, else opens the highlights login for it.
     */
    fun openVideoOrHighlights(competitionId: String, contentTeaser: ContentTeaser, highlightSeasonYear: String?, highlightsPhase: String?)
}
