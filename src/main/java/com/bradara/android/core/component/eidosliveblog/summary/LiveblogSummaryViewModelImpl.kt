/*
 * Summary item data holding a title and an HTML body. Its movementMethod sends taps on body links
 * to the current link navigation handler, with tracking params that carry the url and the link's
 * text.
 */
package com.bradara.android.core.component.eidosliveblog.summary

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.liveblog.summary.LiveblogSummaryViewModel
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.utils.InternalLinkMovementMethod
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter

data class LiveblogSummaryViewModelImpl(
    override val title: String,
    override val text: String
) : LiveblogSummaryViewModel {

    /**
     * Because this is a getter, each read calls getInstance again, and the handler is looked up
     * inside the lambda at tap time.
     */
    override val movementMethod: InternalLinkMovementMethod
        get() = InternalLinkMovementMethod.getInstance { context, url ->
            val linkNavigationHandler = UefaCoreConfiguration.current.linkNavigationHandler
            val trackingParams = TrackingParams(
                url = url,
                clickableText = HtmlToSpannedConverter.linkTexts[url]
            )
            linkNavigationHandler.handleLink(url, trackingParams)
        }
}
