/*
 * Handles a tap on a web link card by routing the card's url through the shared link handler with
 * the view model's navigation handler.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import app.network.NetworkHelpers

class CardWebLinkClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : (String) -> Unit {
    override fun invoke(it: String) {

        // The cast throws for any card that is not a WebViewCardUiModel.
        val url = (cardUiModel as WebViewCardUiModel).url
        // The same url is both the followed link and the tracked url, and the clickable text is
        // the fixed label "WebLinkCard".
        NetworkHelpers.handleLink(
            linkHandler = viewModel.linkNavigationHandler,
            link = url,
            trackingParams = TrackingParams(
                url = url,
                clickableText = "WebLinkCard"
            )
        )
    }
}
