/*
 * Collects optional launch parameters through chained setters, each of which changes this instance
 * and returns it, then turns them into an Intent for VideoPlayerActivity with string-keyed extras.
 * Content teasers are converted into VideoAsset objects with a lock flag before they are stored as
 * the asset list. build needs either a video id or a playlist subtype and otherwise returns null,
 * and buildAndRun starts the activity only when build produced an Intent.
 */
package com.bradara.android.core.ui.video

import android.content.Context
import android.content.Intent
import com.bradara.android.core.helper.VideoAssetHelper
import com.bradara.android.core.rest.model.ContentTeaser
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.videoplayer.VideoAsset
import org.parceler.Parcels

/**
 * Use this builder pattern as a one-stop convenience method for offering a [VideoPlayerActivity]
 * right ahead.
 *
 * Pay attention to hand over as much relevant properties as possible, so the desired logic
 * and quality of parameters can be taken into account.
 */
data class VideoPlayerIntentBuilder(
    private var competitionId: String? = null,
    private var videoId: String? = null,
    private var videoTitle: String? = null,
    private var trackingSource: Int = -1,
    private var screenTitle: String? = null,
    private var videoAssets: ArrayList<VideoAsset>? = null,
    private var singleVideoMode: Boolean = false,
    private var skipAds: Boolean = false,
    private var playlistSubType: String? = null,
    private var videoContext: String = "Competition",
    private var sponsor: String? = null,
) {

    /**
     * Converts one teaser through VideoAssetHelper and marks it locked exactly when
     * VideoPlayerActivity reports, from the asset's subtype and publication date, that it should
     * not be unlocked.
     */
    private fun getVideoAssetFromTeaser(contentTeaser: ContentTeaser): VideoAsset {
        val videoAsset: VideoAsset = VideoAssetHelper.videoAssetFromContentTeaser(contentTeaser)
        videoAsset.isLocked =
            !VideoPlayerActivity.shouldContentTeaserBeUnlocked(
                videoAsset.subType,
                videoAsset.publicationDate
            )
        return videoAsset
    }


    /**
     * Keeps the teaser iteration order, so asset positions match the input collection; an empty
     * collection gives an empty list.
     */
    private fun getVideoAssetsFromTeasers(contentTeasers: Collection<ContentTeaser>): ArrayList<VideoAsset> {
        val videoAssets = contentTeasers.map { getVideoAssetFromTeaser(it) }

        return ArrayList(videoAssets)
    }

    /**
     * The returned [Intent] will launch the [VideoPlayerActivity].
     */
    fun build(context: Context): Intent? {

        // Without an id or a subtype there is nothing to select, so no Intent is produced and
        // buildAndRun starts nothing.
        if (this.videoId == null && this.playlistSubType == null) {
            return null
        }

        val intent = Intent(context, VideoPlayerActivity::class.java)
        this.competitionId?.also { intent.putExtra("EXTRA_COMPETITION_ID", it) }
        // The elvis makes the id win: the subtype extra is written only when videoId is null, so
        // setting both sends the id alone.
        this.videoId?.also { intent.putExtra("EXTRA_VIDEO_ID", it) }
            ?: this.playlistSubType?.also { intent.putExtra("EXTRA_VIDEO_SUBTYPE", it) }

        this.videoTitle?.also { intent.putExtra("EXTRA_VIDEO_TITLE", it) }
        // trackingSource holds a string resource id, which is resolved here to its text; -1 is the
        // unset default and skips the extra.
        if (this.trackingSource != -1) {
            intent.putExtra("EXTRA_TRACKING_SOURCE", context.getString(this.trackingSource))
        }
        this.screenTitle?.also { intent.putExtra("EXTRA_SCREEN_TITLE", it) }
        // A null or empty asset list adds no extra; otherwise Parceler wraps the list so it can
        // travel in the Intent.
        this.videoAssets?.takeIf { it.isNotEmpty() }?.also {
            intent.putExtra("EXTRA_ASSET_ARRAY", Parcels.wrap(this.videoAssets))
        }
        this.sponsor?.also { intent.putExtra("EXTRA_VIDEO_SPONSOR", it) }

        // This extra is always put, and it holds null when there are no preroll settings or no
        // application id.
        val prerollAppId = SettingsHelper.getPreroll(context)?.applicationId
        intent.putExtra("EXTRA_APP_ID", prerollAppId)
        // These three values are always sent, with defaults of false, false and "Competition".
        intent.putExtra("EXTRA_SINGLE_VIDEO_MODE", this.singleVideoMode)
        intent.putExtra("EXTRA_SKIP_ADS", this.skipAds)
        intent.putExtra("EXTRA_CONTEXT", this.videoContext)
        return intent
    }

    /**
     * Build the intent and run it in the given [Context].
     */
    fun buildAndRun(context: Context) {
        build(context)?.also { intent -> context.startActivity(intent) }
    }

    fun competitionId(competitionId: String?): VideoPlayerIntentBuilder {
        this.competitionId = competitionId
        return this
    }

    fun playlistSubType(playListSubType: String?): VideoPlayerIntentBuilder {
        this.playlistSubType = playListSubType
        return this
    }

    fun screenTitle(screenTitle: String?): VideoPlayerIntentBuilder {
        this.screenTitle = screenTitle
        return this
    }

    fun singleVideoMode(singleVideoMode: Boolean): VideoPlayerIntentBuilder {
        this.singleVideoMode = singleVideoMode
        return this
    }

    fun skipAds(skipAds: Boolean): VideoPlayerIntentBuilder {
        this.skipAds = skipAds
        return this
    }

    fun sponsor(sponsor: String?): VideoPlayerIntentBuilder {
        this.sponsor = sponsor
        return this
    }

    fun teasers(teasers: Collection<ContentTeaser>?): VideoPlayerIntentBuilder {
        // A null collection leaves earlier assets unchanged; an empty one replaces them with an
        // empty list, which build then omits.
        teasers?.also { videoAssets(getVideoAssetsFromTeasers(teasers)) }
        return this
    }

    fun trackingSource(trackingSource: Int): VideoPlayerIntentBuilder {
        this.trackingSource = trackingSource
        return this
    }

    fun videoAssets(videoAssets: ArrayList<VideoAsset>): VideoPlayerIntentBuilder {
        // Stores a copy, so later changes to the caller's list do not alter what build sends.
        this.videoAssets = ArrayList(videoAssets)
        return this
    }

    fun videoContext(videoContext: String): VideoPlayerIntentBuilder {
        this.videoContext = videoContext
        return this
    }

    fun videoId(videoId: String): VideoPlayerIntentBuilder {
        this.videoId = videoId
        return this
    }

    fun videoTitle(videoTitle: String): VideoPlayerIntentBuilder {
        this.videoTitle = videoTitle
        return this
    }

}
