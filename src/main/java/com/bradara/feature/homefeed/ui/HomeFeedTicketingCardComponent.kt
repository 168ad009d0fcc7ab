/*
 * Shows a home-feed ticketing card by handing the model's background image and competition label
 * to the shared TicketingCardComponent, and reports each tap with the id of the model's relevancy
 * competition.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.ticketing.TicketingCardComponent
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel

@Composable
fun HomeFeedTicketingCardComponent(
    modifier: Modifier = Modifier,
    model: TicketingCardUiModel,
    onCardClicked: (String) -> Unit,
) {
    // The competition label fills the shared component's model argument, and a tap passes back
    // only the competition id, not the whole model.
    TicketingCardComponent(
        modifier = modifier,
        imageUrl = model.backgroundImageUrl,
        model = model.competitionLabel,
        onCardClicked = { onCardClicked(model.relevancyCompetition.competitionId) }
    )
}
