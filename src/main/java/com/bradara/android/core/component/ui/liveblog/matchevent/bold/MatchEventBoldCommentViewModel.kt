package com.bradara.android.core.component.ui.liveblog.matchevent.bold

import android.content.Context
import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

/**
 * The comment under a highlighted live blog event: its text (emphasised or not), the link handling
 * of that text, the minute, the picture and the gallery it opens.
 */
interface MatchEventBoldCommentViewModel {
    val text: String
    val isEmphasized: Boolean
    val linkMovementMethod: InternalLinkMovementMethod
    val minute: MatchEventMinuteViewModel?
    fun getImageData(environment: Environment): BaseMatchImageData?
    fun openGallery(context: Context?, index: Int, listPhotos: MutableList<out String>, data: GallerySponsorData?)
}
