/*
 * Renders the how-can-I-get-tickets article carousel as one item of a lazy list. Article taps go
 * to onArticleClick, and link taps go through HowCanIGetTicketsLinkClick to the view model's
 * openLink.
 */
package com.bradara.feature.ticketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponent
import com.bradara.feature.ticketing.ui.models.TicketingArticleType
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class HowCanIGetTicketsItemContent(
    private val screenModel: TicketingScreenUIModel,
    private val onArticleClick: Function1<String, Unit>,
    private val viewModel: TicketingViewModel
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope is not used. Null article ids are dropped instead of being passed to
     * onArticleClick.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Precondition: howCanIGetTicketsCarrousel is non-null whenever this item is composed.
        // Otherwise !! throws NullPointerException.
        TicketingArticleCarouselComponent(
            ticketingArticleType = TicketingArticleType.HOW_CAN_I_GET_TICKETS,
            carouselData = screenModel.howCanIGetTicketsCarrousel!!,
            onItemClick = { articleId -> articleId?.let(onArticleClick) },
            onLinkClicked = HowCanIGetTicketsLinkClick(viewModel)
        )
    }
}
