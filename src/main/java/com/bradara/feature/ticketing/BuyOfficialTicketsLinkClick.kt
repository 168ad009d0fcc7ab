/*
 * Click handler for the buy-official-tickets link. When invoked, it passes the model's URL to
 * TicketingViewModel.openLink, with the localized card link text as tracking title.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.uel.R

/**
 * Context, view model and model are captured at construction, so a click opens whatever URL the
 * model held then.
 */
internal class BuyOfficialTicketsLinkClick(
    private val viewModel: TicketingViewModel,
    private val context: Context,
    private val buyTicketsModel: BuyOfficialTicketsUIModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.openLink(
            context = context,
            url = buyTicketsModel.url,
            linkTrackingTitle = context.getString(R.string.ticketing_buy_official_card_link_text),
            clickTrackingDefinition = null
        )
    }
}
