/*
 * Lazy-list item that draws the good-to-know article carousel from the screen model. An article
 * click reaches onArticleClick only when the carousel supplies a non-null article id, because a
 * null id is dropped by the let call. A link click goes to a GoodToKnowLinkClick wrapping the view
 * model, which opens the link with no click tracking definition.
 */
package com.bradara.feature.ticketing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.TicketingArticleCarouselComponent
import com.bradara.feature.ticketing.ui.models.TicketingArticleType
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel

internal class GoodToKnowItemContent(
    private val screenModel: TicketingScreenUIModel,
    private val onArticleClick: Function1<String, Unit>,
    private val viewModel: TicketingViewModel
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The LazyItemScope argument is received but not used.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Precondition: goodToKnowCarrousel is non-null whenever this item is composed. Otherwise
        // !! throws NullPointerException.
        TicketingArticleCarouselComponent(
            ticketingArticleType = TicketingArticleType.GOOD_TO_KNOW,
            carouselData = screenModel.goodToKnowCarrousel!!,
            onItemClick = { articleId -> articleId?.let(onArticleClick) },
            onLinkClicked = GoodToKnowLinkClick(
                viewModel
            )
        )
    }
}
