/*
 * Describes a regular match event entry for the live blog. It carries an optional title, a minute
 * model, a live flag and the link movement method used for clickable links. It also offers image
 * data chosen for a given Environment and opens a gallery at a tapped index, with an optional
 * sponsor.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.regular

import android.content.Context
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

internal interface MatchEventRegularViewModel {
    fun getImageData(environment: Environment): BaseMatchImageData?
    fun openGallery(context: Context?, currentPos: Int, listPhotos: List<GalleryPhotoItem>, sponsor: GallerySponsorData?)

    val linkMovementMethod: InternalLinkMovementMethod
    val title: String?
    val minuteViewModel: MatchEventMinuteViewModel
    val isLive: Boolean
}
