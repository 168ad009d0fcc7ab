/*
 * Builds the view model for a regular live blog match event. It turns the attached infographic
 * items into single or gallery image data. It opens the gallery through the configured opener for
 * the wrapped match. It sends tapped links to the navigation handler with tracking data and takes
 * the minute from the FSP event before the plain post event. The class holds no mutable state, so
 * the getters compute their results again on every read.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.regular

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.matchevent.minute.MatchEventMinuteViewModelImpl
import com.bradara.android.core.component.extensions.toSingleMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.GalleryMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.regular.MatchEventRegularViewModel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter
import com.bradara.features.eidos.api.models.InfographicContentItem
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData
import com.bradara.features.eidos.api.models.liveblog.PostEvent
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent
import app.network.NetworkHelpers

internal class MatchEventRegularViewModelImpl(
    private val match: MatchWrapper,
    private val postEvent: PostEvent?,
    private val postFspEvent: PostFspEvent?,
    override val title: String?,
    private val items: List<InfographicContentItem>?,
    private val sponsor: Sponsor?
) : MatchEventRegularViewModel {

    /**
     * Fixed at false, so isLive below is always false.
     */
    private val isLocked: Boolean = false

    /**
     * No items gives null, and exactly one gives single image data. Any other count goes to a
     * gallery, including an empty list, which makes a gallery with no entries. Each gallery entry
     * is a Triple of infographic id, image URL and caption, with the sponsor attached.
     */
    override fun getImageData(environment: Environment): BaseMatchImageData? {
        return when {
            items == null -> null
            items.size == 1 -> items.single().toSingleMatchImageData(environment)
            else -> GalleryMatchImageData.create(
                items.map { Triple(it.infographic?.id, it.imageUrl, it.caption) }, sponsor
            )
        }
    }

    /**
     * A null context opens nothing. The parameter sponsor hides the property of the same name, so
     * its code is what reaches the opener. Photos are copied into a new ArrayList of
     * OpenerGalleryPhotoItem that keeps id, URL and text.
     */
    override fun openGallery(context: Context?, currentPos: Int, listPhotos: List<GalleryPhotoItem>, sponsor: GallerySponsorData?) {
        context?.let {
            UefaCoreConfiguration.get().openers.galleryOpener.openGalleryWithPhotos(
                    match.match.competitionId,
                    sponsor?.code,
                    match.match.id,
                    ArrayList(listPhotos.map { photoItem -> OpenerGalleryPhotoItem(photoItem.photoId, photoItem.url, photoItem.text) }),
                    currentPos)
        }
    }

    /**
     * The context given to the lambda goes unused. The tracking text is looked up by URL in
     * HtmlToSpannedConverter.linkTexts and is null when that URL was never recorded.
     */
    override val linkMovementMethod: InternalLinkMovementMethod
        get() = InternalLinkMovementMethod.getInstance { context, url ->
            NetworkHelpers.handleLink(
                UefaCoreConfiguration.get().linkNavigationHandler,
                url,
                TrackingParams(url, HtmlToSpannedConverter.linkTexts[url])
            )
        }


    override val isLive: Boolean
        get() = isLocked

    override val minuteViewModel: MatchEventMinuteViewModel
        get() {
            // For example, when the FSP event has minute 45 and the post event has 44, 45 wins.
            // When both are absent, null is passed to create.
            val minuteEid = postFspEvent?.minute ?: postEvent?.minute
            return MatchEventMinuteViewModelImpl.create(minuteEid)
        }
}
