/*
 * Declares what MatchEventBoldView reads for one bold match event: title model, flags, optional
 * comment, up to two player detail models, image data per environment, footer text and like state.
 * Each null result makes the view hide the matching section. `configure` is the gallery's tap
 * handler; it receives the tapped index, the photo list and the sponsor.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import android.content.Context
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldCommentViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.bold.MatchEventBoldTitleViewModelImpl
import com.bradara.android.core.component.eidosliveblog.matchevent.playerdetails.MatchEventPlayerDetailsViewModelImpl
import com.bradara.android.core.component.ui.compose.likeDislike.LikeDislikeButtonData
import com.bradara.android.core.component.ui.liveblog.reporter.comment.LikeDislikeInfo
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

interface MatchEventBoldViewModel {
    val titleViewModel: MatchEventBoldTitleViewModelImpl
    val isExpanded: Boolean
    /**
     * Drives both the highlight background and whether the footer can show.
     */
    val isHighlighted: Boolean
    /**
     * Controls only the top divider. The comment section follows `getCommentViewModel` instead.
     */
    val isCommentVisible: Boolean

    fun getCommentViewModel(theme: Theme): MatchEventBoldCommentViewModelImpl?

    val description: String

    val primaryPlayerDetails: MatchEventPlayerDetailsViewModelImpl?

    val secondaryPlayerDetails: MatchEventPlayerDetailsViewModelImpl?

    fun getImageData(environment: Environment): BaseMatchImageData?

    val footerText: String?

    val likeDislikeInfo: LikeDislikeInfo?

    fun setLikeDislikeState(state: LikeDislikeButtonData.State)

    fun setSelectedIndex(index: Int)

    fun configure(
        context: Context?,
        index: Int,
        listPhotos: List<GalleryPhotoItem>,
        sponsorData: GallerySponsorData?
    )
}
