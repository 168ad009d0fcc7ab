package com.bradara.feature.eidos.video

import androidx.annotation.StringRes
import com.bradara.android.videoplayer.VideoAsset

/**
 * What the video player is opened with: a video (by id) or a playlist (by sub type), and how it
 * is shown. [trackingSource] is a string resource, -1 when there is none.
 */
data class VideoPlayerParams(
    val videoId: String? = null,
    val singleVideoMode: Boolean = false,
    val competitionId: String? = null,
    val subtype: String? = null,
    val videoTitle: String? = null,
    @StringRes val trackingSource: Int = -1,
    val screenTitle: String? = null,
    val assets: ArrayList<VideoAsset>? = null,
    val sponsor: String? = null,
    val skipAds: Boolean = false,
    val context: String? = null,
) {
    /**
     * The player opened on a list of videos ([videoPlayerList]), starting at the one at
     * [startIndex], or at [videoTeaserId] when the index names none (-1); [sectionButtonText] is
     * the screen title and [trackingLocation] the tracking context.
     */
    constructor(
        competitionId: String?,
        videoTeaserId: String?,
        trackingLocation: String?,
        startIndex: Int,
        sectionButtonText: String?,
        videoPlayerList: ArrayList<VideoAsset>?,
    ) : this(
        videoId = videoPlayerList?.getOrNull(startIndex)?.videoId ?: videoTeaserId,
        competitionId = competitionId,
        screenTitle = sectionButtonText,
        assets = videoPlayerList,
        context = trackingLocation,
    )
}
