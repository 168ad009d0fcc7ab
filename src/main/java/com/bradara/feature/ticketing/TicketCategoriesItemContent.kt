/*
 * Lazy-list item for the ticket categories card. It fills TicketCategories with a localized title,
 * subtitle and button text, plus image and icon resources from CoreUiResources. Its button is
 * wired to a TicketCategoriesButtonClick built from the same context, view model, competition id,
 * tracking config and URL this class received.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.ui.TicketCategories
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.uel.R

internal class TicketCategoriesItemContent(
    private val context: Context,
    private val resources: CoreUiResources,
    private val viewModel: TicketingViewModel,
    private val competitionId: String?,
    private val trackingConfig: TrackingConfig,
    private val url: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // The shown button text and the tracking title sent on click both come from
        // ticketing_categories_card_button_text, so changing that string changes both.
        TicketCategories(
            title = context.getString(R.string.ticketing_categories_card_title),
            description = context.getString(R.string.ticketing_categories_card_subtitle),
            buttonText = context.getString(R.string.ticketing_categories_card_button_text),
            imageRes = resources.ticketCategoriesImageRes(),
            secondImageRes = resources.ticketCategoriesIconRes(),
            onButtonClick = TicketCategoriesButtonClick(
                context,
                viewModel,
                competitionId,
                trackingConfig,
                url
            )
        )
    }
}
