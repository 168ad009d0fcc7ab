/*
 * Adapter that turns a (context, url, text) link click into a TicketingViewModel.openLink call.
 * The link text, which may be null, becomes the tracking title, and no click tracking definition
 * is sent.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class GoodToKnowLinkClick(
    private val viewModel: TicketingViewModel
) : Function3<Context, String, String?, Unit> {
    override fun invoke(
        context: Context,
        url: String,
        text: String?
    ) {
        viewModel.openLink(
            context = context,
            url = url,
            linkTrackingTitle = text,
            clickTrackingDefinition = null
        )
    }
}
