/*
 * Builds the ticketing screen as one Compose lazy column from a TicketingScreenUIModel. It emits
 * one item for each non-null section field, in a fixed order: team selection, how-to-get-tickets
 * carousel, ticket categories, key steps, good-to-know carousel, official tickets card and FAQs.
 * The dependencies are held as constructor fields, so invoke takes no arguments and reads them
 * from there. Clicks reach the view model either directly or through callback objects such as
 * BuyOfficialTicketsClick.
 */
package com.bradara.feature.ticketing

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.ticketing.ui.OnlyBuyOfficialTicketsComponent
import com.bradara.feature.ticketing.ui.models.BuyOfficialTicketsUIModel
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import com.bradara.uel.R

// Lazy list of the ticketing page sections; each section is only added when its model is present.
class TicketingScreenContent(
    private val screenModel: TicketingScreenUIModel,
    private val customContent: CustomContent,
    private val onNavigate: OnNavigate,
    private val viewModel: TicketingViewModel,
    private val context: Context,
    private val resources: CoreUiResources,
    private val pageName: String,
    private val trackingConfig: TrackingConfig,
) {
    /**
     * As an operator invoke, an instance is rendered by calling it like a function from composable
     * code.
     */
    @Composable
    operator fun invoke() {

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            screenModel.yourTeams?.let { yourTeams ->
                item {
                    SelectYourTeamItem(
                        screenModel = yourTeams,
                        customContent = customContent,
                    )
                }
            }
            // Only the carousel's presence is checked; the item receives the whole screen model,
            // not the carousel value.
            screenModel.howCanIGetTicketsCarrousel?.let {
                item {
                    HowCanIGetTicketsCarouselItem(
                        screenModel = screenModel,
                        onNavigate = onNavigate,
                        viewModel = viewModel,
                    )
                }
            }
            // The non-null categories url is passed as url, together with the page name and
            // tracking config.
            screenModel.ticketCategoriesUrl?.let {
                item {
                    TicketCategoriesItem(
                        context = context,
                        resources = resources,
                        viewModel = viewModel,
                        pageName = pageName,
                        trackingConfig = trackingConfig,
                        url = it,
                    )
                }
            }
            screenModel.keySteps?.let {
                item {
                    KeyStepsItem(
                        screenModel = it,
                        viewModel = viewModel,
                    )
                }
            }
            // As with the first carousel, the whole screen model is handed over once the
            // good-to-know carousel exists.
            screenModel.goodToKnowCarrousel?.let {
                item {
                    GoodToKnowCarouselItem(
                        screenModel = screenModel,
                        onNavigate = onNavigate,
                        viewModel = viewModel,
                    )
                }
            }
            screenModel.buyOfficialTickets?.let {
                item { TicketingBuyOfficialTicketsItem(it) }
            }
            // The competition id comes from the screen model, and link clicks go to the view
            // model's onLinkClicked.
            screenModel.ticketingFAQs?.let { faqsModel ->
                item {
                    HelpAndFAQSectiion(
                        competitionId = screenModel.competitionId,
                        faqsModel = faqsModel,
                        onLinkClick = viewModel::onLinkClicked,
                    )
                }
            }
        }
    }

    /**
     * Renders the official tickets card with fixed texts from string resources and the ticket icon
     * from the core resources; the model supplies the button text and the data for the click.
     */
    @Composable
    private fun TicketingBuyOfficialTicketsItem(
        it: BuyOfficialTicketsUIModel,
    ) {
        OnlyBuyOfficialTicketsComponent(
            title = context.getString(R.string.ticketing_buy_official_card_title_text),
            subtitle = context.getString(R.string.ticketing_buy_official_card_description_text),
            buttonText = it.url,
            buttonIconId = resources.getTicketsIconResId(),
            buttonActiveText = context.getString(R.string.ticketing_buy_official_card_link_text),
            onClick =
                BuyOfficialTicketsClick(
                    viewModel = viewModel,
                    context = context,
                    buttonData = it,
                ),
        )
    }
}
