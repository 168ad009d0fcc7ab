/*
 * Models one reporter comment in the liveblog over a fixed list of mixed sub-items. The article,
 * gallery, video and flag properties scan that list again on every read and use the first item of
 * the matching type. Like and dislike data is the only mutable state, and each setter replaces it
 * with a changed copy. Gallery taps are routed to the app-wide gallery opener. The companion
 * builds commentary sub-items whose links navigate with the link's title for tracking.
 */
package com.bradara.android.core.component.eidosliveblog.reporter

import android.content.Context
import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.imageview.AspectRatioView
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.SingleMatchImageData
import com.bradara.android.core.component.ui.liveblog.reporter.comment.LikeDislikeInfo
import com.bradara.android.core.component.ui.liveblog.reporter.comment.MatchReporterCommentViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.commentary.MatchReporterCommentaryViewModel
import com.bradara.android.core.component.ui.liveblog.reporter.header.MatchReporterHeaderViewModel
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData
import app.network.NetworkHelpers.handleLink

/**
 * body returns postId, title the text and subtitle articleId, so readers of these get ids rather
 * than display text.
 */
class ReporterCommentViewModelImpl(
        private val postId: String,
        private val galleryId: String?,
        private val articleId: String,
        private val reporterHeaderModel: MatchReporterHeaderViewModel?,
        override val tags: List<String>,
        private val text: String,
        private var likeDislikeInfo: LikeDislikeInfo?,
        override val items: List<Any>
) : MatchReporterCommentViewModel {

    /**
     * Nothing happens when context is null. Otherwise the context itself is not passed on. The
     * opener gets the article id, the sponsor code when present, the gallery id and the photos
     * converted to opener items in a new ArrayList, starting at initialGalleryItemId.
     */
    override fun openGallery(context: Context?, initialGalleryItemId: Int, listPhotos: List<GalleryPhotoItem>, sponsorData: GallerySponsorData?) {
        context?.let {
            UefaCoreConfiguration.get().openers.galleryOpener.openGalleryWithPhotos(
                    articleId,
                    sponsorData?.code,
                    galleryId,
                    ArrayList(listPhotos.map { OpenerGalleryPhotoItem(it.photoId, it.url, it.text) }),
                    initialGalleryItemId
            )
        }
    }

    override val body: String get() {
        return postId
    }

    override val header: MatchReporterHeaderViewModel? get() {
        return reporterHeaderModel
    }

    /**
     * This returns the first article in items, or null when there is none. It is worked out again
     * on every read.
     */
    override val article: CardArticleViewModel? get() {
        return items.filterIsInstance<CardArticleViewModel>().firstOrNull()
    }

    override val gallery: GalleryMatchImageData? get() {
        return items.filterIsInstance<GalleryMatchImageData>().firstOrNull()
    }

    override val video: CardVideoViewModel? get() {
        return items.filterIsInstance<CardVideoViewModel>().firstOrNull()
    }

    override val title: String get() {
        return text
    }

    override val subtitle: String get() {
        return articleId
    }

    /**
     * A listener is made only when a gallery id exists. It opens at index 0 with the tapped photo
     * alone, or with an empty photo list when item is null.
     */
    override fun createGalleryView(aspectRatioView: AspectRatioView?, item: GalleryPhotoItem?): View.OnClickListener? {
        return if (galleryId != null) {
            View.OnClickListener { view -> openGallery(view.context, 0, listOfNotNull(item), null) }
        } else {
            null
        }
    }

    /**
     * True when any infographic or single image is present. LikeDislikeTrackingHelper uses this
     * flag for its "image" label.
     */
    override val isPinned: Boolean get() {
        return items.filterIsInstance<InfographicContentItem>().isNotEmpty() ||
                items.filterIsInstance<SingleMatchImageData>().isNotEmpty()
    }

    /**
     * True when the items include at least one gallery. LikeDislikeTrackingHelper uses this flag
     * for its "Photo gallery" label.
     */
    override val isStarred: Boolean get() {
        return items.filterIsInstance<GalleryMatchImageData>().isNotEmpty()
    }

    override val likeInfo: LikeDislikeInfo? get() {
        return likeDislikeInfo
    }

    /**
     * When no like info was given this stays null and the call has no effect. Otherwise a copy
     * with the new count replaces the stored value, and likeInfo returns it on the next read.
     */
    override fun setLikes(likes: Int) {
        likeDislikeInfo = likeDislikeInfo?.copy(likes = likes)
    }

    /**
     * As with setLikes, the state is changed only when like info exists.
     */
    override fun setCurrentState(newState: LikeDislikeButtonData.State) {
        likeDislikeInfo = likeDislikeInfo?.copy(currentState = newState)
    }

    companion object {
        /**
         * Wraps one HTML commentary string. text returns the markup unchanged, and any conversion
         * to styled text is left to the reader of text.
         */
        fun buildMatchReporterCommentaryViewModel(htmlText: String): MatchReporterCommentaryViewModel {
            return object : MatchReporterCommentaryViewModel {

                override val text: String get() {
                    return htmlText
                }

                // Taps on links inside the commentary are navigated with the link's title for tracking.
                override val movementMethod: InternalLinkMovementMethod get() {
                    // A new movement method is requested on each read. The click's Context is
                    // ignored. The link title comes from the converter's linkTexts map keyed by
                    // URL, and it is null for a URL that has no entry.
                    return InternalLinkMovementMethod.getInstance { _: Context, url: String ->
                        val linkTitle = HtmlToSpannedConverter.linkTexts[url]
                        handleLink(
                                UefaCoreConfiguration.get().linkNavigationHandler,
                                url,
                                TrackingParams(url, linkTitle)
                        )
                    }
                }
            }
        }
    }
}
