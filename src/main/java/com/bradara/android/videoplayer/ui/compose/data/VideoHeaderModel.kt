/*
 * Data class pairing a stream URL and VideoAsset with display data; the title and thumbnail may be
 * null.
 */
package com.bradara.android.videoplayer.ui.compose.data

import com.bradara.android.videoplayer.VideoAsset

data class VideoHeaderModel(
    val streamUrl: String,
    val videoAsset: VideoAsset,
    val videoTitle: String?,
    val shouldDisplayTitle: Boolean,
    val isUnlocked: Boolean,
    val videoThumbnail: String?
)
