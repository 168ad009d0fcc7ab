package com.bradara.android.videoplayer

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Value object holding the information required to play a video via [ExoVideoPlayer],
 * optionally including an advertisement URL to play before the main content.
 *
 *
 * When creating a [VideoAsset] use the [Builder].
 */
@Parcelize
open class VideoAsset(
    var url: String?,
    var adUrl: String?,
    var title: String?,
    var subtitle: String?,
    val videoId: String?,
    var imageUrl: String?,
    var subType: String?,
    var section: String?,
    var publicationDate: Date?,
    val category: String? = null,
    val restricted: Boolean? = false,
    var resolvedAdUrl: String? = null,
    var isLocked: Boolean = false,
    var trackingLabel: String? = null,
    var headline: String? = null
) : Parcelable {

    /**
     * Neither serialised nor parcelled, so a restored asset starts again at 0 retries.
     */
    @Transient
    @IgnoredOnParcel
    var videoUrlRetryCount: Int = 0

    /**
     * Takes the fetched data of [other] (the same video) into this instance, so every reference to
     * it sees the data. The stream and ad urls stay unless [other] carries its own.
     */
    fun updateFrom(other: VideoAsset) {
        other.url?.let { url = it }
        other.adUrl?.let { adUrl = it }
        title = other.title
        subtitle = other.subtitle
        imageUrl = other.imageUrl
        subType = other.subType
        section = other.section
        publicationDate = other.publicationDate
        headline = other.headline
    }

    companion object {

        /**
         * An asset known only by its id; its urls and data are loaded afterwards.
         */
        fun create(videoId: String): VideoAsset = Builder(videoId).build()

        /**
         * A live stream has no video id; the tracking label names it in tracking instead.
         */
        fun forLiveStream(streamUrl: String?, title: String?, trackingLabel: String?, subType: String?): VideoAsset =
            VideoAsset(
                streamUrl,
                null,
                title,
                null,
                null,
                null,
                subType,
                null,
                null,
                trackingLabel = trackingLabel
            )

        /**
         * adUrl is null, so startPlayback never plays a preroll for these assets.
         */
        fun createWithImage(restricted: Boolean?, videoUrl: String?, videoId: String?, imageUrl: String?): VideoAsset =
            VideoAsset(
                videoUrl,
                null,
                null,
                null,
                videoId,
                imageUrl,
                null,
                null,
                null,
                restricted = restricted
            )

        /**
         * videoId is null, so all assets made here are equal to each other under equals.
         */
        fun createWithAdUrl(
            videoUrl: String?,
            title: String?,
            category: String?,
            subType: String?,
            adUrl: String?
        ): VideoAsset =
            VideoAsset(
                videoUrl,
                adUrl,
                title,
                null,
                null,
                null,
                subType,
                null,
                null,
                category
            )
    }

    /**
     * Builder for [VideoAsset] instances. Builds are made using a required `videoId`. A variety
     * of other fields may be set depending on how the player instance will use them.
     */
    class Builder(val videoId: String) {

        var url: String? = null
        var title: String? = null
        var subtitle: String? = null
        var imageUrl: String? = null
        var subType: String? = null
        var section: String? = null
        var publicationDate: Date? = null
        var headline: String? = null

        /**
         * Builds a new [VideoAsset] using the given parameters.
         *
         * @return A new [VideoAsset].
         */
        fun build(): VideoAsset {
            // Builder assets never carry an ad URL and are always unrestricted.
            return VideoAsset(
                url, null, title, subtitle, videoId, imageUrl,
                subType, section, publicationDate, restricted = false, headline = headline
            )
        }

        override fun toString(): String {
            // Builder has no adUrl field, so it is printed as a literal null.
            return "Builder{" +
                    "videoId='" + videoId + '\''.toString() +
                    ", adUrl='" + null + '\''.toString() +
                    ", title='" + title + '\''.toString() +
                    ", subtitle='" + subtitle + '\''.toString() +
                    ", imageUrl='" + imageUrl + '\''.toString() +
                    ", subType='" + subType + '\''.toString() +
                    ", section='" + section + '\''.toString() +
                    ", publicationDate=" + publicationDate +
                    ", headline='" + headline + '\''.toString() +
                    '}'.toString()
        }
    }

    /**
     * Equality and hashCode use only videoId and the runtime class. Assets with different URLs but
     * the same videoId are equal, and two null ids are equal. Being final, subclasses cannot
     * change this.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as VideoAsset
        return if (videoId != null) videoId == that.videoId else that.videoId == null
    }

    final override fun hashCode(): Int {
        return videoId?.hashCode() ?: 0
    }

    final override fun toString(): String {
        return "VideoAsset{" +
                ", url='" + url + '\''.toString() +
                ", adUrl='" + adUrl + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", subtitle='" + subtitle + '\''.toString() +
                ", imageUrl='" + imageUrl + '\''.toString() +
                ", videoId='" + videoId + '\''.toString() +
                ", isLocked='" + isLocked + '\''.toString() +
                ", subType='" + subType + '\''.toString() +
                ", section='" + section + '\''.toString() +
                ", videoUrlRetryCount='" + videoUrlRetryCount + '\''.toString() +
                '}'.toString()
    }
}
