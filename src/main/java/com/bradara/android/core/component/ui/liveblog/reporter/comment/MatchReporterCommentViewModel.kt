/*
 * Declares what the match reporter comment view reads to draw one post: header, body, tags, mixed
 * items, article or video cards, footer title and like data. It also declares calls for opening
 * the photo gallery and for updating the like count and state.
 */
package com.bradara.android.core.component.ui.liveblog.reporter.comment

import android.content.Context
import android.view.View
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.imageview.AspectRatioView
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.reporter.header.MatchReporterHeaderViewModel
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

interface MatchReporterCommentViewModel {
    val header: MatchReporterHeaderViewModel?
    val body: String?
    val items: List<Any>
    val article: CardArticleViewModel?
    val video: CardVideoViewModel?
    val tags: List<String>
    /**
     * Shown as the footer's publication time; a null or empty value hides the footer.
     */
    val title: String?
    val isPinned: Boolean
    val isStarred: Boolean
    val gallery: GalleryMatchImageData?
    val likeInfo: LikeDislikeInfo?

    fun createGalleryView(
        aspectRatioView: AspectRatioView?,
        item: GalleryPhotoItem?,
    ): View.OnClickListener?

    fun openGallery(
        context: Context?,
        initialPosition: Int,
        items: List<GalleryPhotoItem>,
        sponsor: GallerySponsorData?,
    )

    fun setLikes(likes: Int)

    fun setCurrentState(state: LikeDislikeButtonData.State)

    val subtitle: String?
}
