/*
 * Four-argument link handler that passes the context, URL and optional link text to openLink.
 * Unlike the other link handlers here, it also forwards a caller-supplied click tracking
 * definition, which may be null.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class TicketingPageHeaderLinkClick(
    private val viewModel: TicketingViewModel
) : Function4<Context, String, String?, ClickTrackingDefinition?, Unit> {
    override fun invoke(
        context: Context,
        url: String,
        text: String?,
        definition: ClickTrackingDefinition?
    ) {
        viewModel.openLink(
            context = context,
            url = url,
            linkTrackingTitle = text,
            clickTrackingDefinition = definition
        )
    }
}
