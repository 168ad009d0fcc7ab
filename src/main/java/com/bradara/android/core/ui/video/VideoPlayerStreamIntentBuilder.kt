/*
 * Builds an Intent that opens VideoPlayerActivity for a live stream, with the stream URL and an
 * optional title, tracking label and subtype as extras. The values come from chained setters that
 * change and return this instance, or from the static from helper, which copies them off a
 * VideoAsset. A missing URL makes build return null.
 */
package com.bradara.android.core.ui.video

import android.content.Context
import android.content.Intent
import com.bradara.android.videoplayer.VideoAsset

/**
 * Use this builder pattern as a one-stop convenience method for offering a [VideoPlayerActivity]
 * right ahead with a live stream.
 */
data class VideoPlayerStreamIntentBuilder(
    private var streamUrl: String? = null,
    private var streamTitle: String? = null,
    private var streamTrackingLabel: String? = null,
    private var streamSubTpe: String? = null,
) {

    companion object {

        /**
         * If the asset's url is null the result is null, the same as calling build without a
         * streamUrl.
         */
        @JvmStatic
        fun from(
            context: Context,
            videoAsset: VideoAsset,
        ): Intent? =
            VideoPlayerStreamIntentBuilder(
                streamUrl = videoAsset.url,
                streamTitle = videoAsset.title,
                streamTrackingLabel = videoAsset.trackingLabel,
                streamSubTpe = videoAsset.subType
            ).build(context)

    }

    /**
     * Build the [Intent] and return it.
     */
    fun build(context: Context): Intent? {

        // The URL is the one required value; each of the other three extras is added only when it
        // is set.
        if (this.streamUrl == null) {
            return null
        }

        val intent = Intent(context, VideoPlayerActivity::class.java)
        this.streamUrl?.also { intent.putExtra("EXTRA_STREAM_URL", it) }
        // Title and subtype use the same extra keys as VideoPlayerIntentBuilder.
        this.streamTitle?.also { intent.putExtra("EXTRA_VIDEO_TITLE", it) }
        this.streamTrackingLabel?.also { intent.putExtra("EXTRA_STREAM_TRACKING_LABEL", it) }
        this.streamSubTpe?.also { intent.putExtra("EXTRA_VIDEO_SUBTYPE", it) }
        return intent
    }

    fun streamSubTpe(streamSubTpe: String): VideoPlayerStreamIntentBuilder {
        this.streamSubTpe = streamSubTpe
        return this
    }

    fun streamTitle(streamTitle: String): VideoPlayerStreamIntentBuilder {
        this.streamTitle = streamTitle
        return this
    }

    fun streamTrackingLabel(streamTrackingLabel: String): VideoPlayerStreamIntentBuilder {
        this.streamTrackingLabel = streamTrackingLabel
        return this
    }

    fun streamUrl(streamUrl: String): VideoPlayerStreamIntentBuilder {
        this.streamUrl = streamUrl
        return this
    }
}
