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
)
