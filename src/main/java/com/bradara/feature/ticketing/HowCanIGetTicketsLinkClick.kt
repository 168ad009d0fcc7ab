/*
 * Forwards a context, URL and optional link text to openLink. The text serves as tracking title,
 * and the click tracking definition is always null, so only the title describes the click.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class HowCanIGetTicketsLinkClick(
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
