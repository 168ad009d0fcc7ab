/*
 * Supplies a bold event comment view model that carries only its text and emphasis flag, with no
 * minute, image or gallery behaviour. Link taps inside the text go through the current core
 * configuration's navigation handler.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import android.content.Context

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.BaseMatchImageData
import com.bradara.android.core.component.ui.liveblog.matchevent.bold.MatchEventBoldCommentViewModel
import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteViewModel
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter
import com.bradara.features.eidos.api.models.gallery.GallerySponsorData

import app.network.NetworkHelpers

class MatchEventBoldCommentViewModelImpl(
        override val text: String,
        override val isEmphasized: Boolean
) : MatchEventBoldCommentViewModel{

    override val linkMovementMethod: InternalLinkMovementMethod
        get() = InternalLinkMovementMethod.getInstance { _, url ->
            val nativeScreen = HtmlToSpannedConverter.linkTexts[url]
            NetworkHelpers.handleLink(UefaCoreConfiguration.current.linkNavigationHandler, url, TrackingParams(url, nativeScreen))
        }

    /**
     * minute and getImageData always return null, and openGallery ignores its arguments.
     */
    override val minute: MatchEventMinuteViewModel? get() = null


    override fun getImageData(environment: Environment): BaseMatchImageData? {
        return null
    }

    override fun openGallery(context: Context?, index: Int, listPhotos: MutableList<out String>, data: GallerySponsorData?) {
    }
}
