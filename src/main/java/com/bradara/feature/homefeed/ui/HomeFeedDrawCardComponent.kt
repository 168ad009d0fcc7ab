/*
 * Shows a draw card in the home feed, passing the model's label, background and draw data to the
 * draw card component.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.draw.ui.DrawCardComponent
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel

@Composable
fun HomeFeedDrawCardComponent(
    modifier: Modifier = Modifier,
    model: DrawCardUiModel,
    onCardClicked: (String, DrawUIState) -> Unit,
) {
    // A tap reports the draw id with the draw data's state, read when the tap happens.
    DrawCardComponent(
        modifier = modifier,
        competitionLabel = model.competitionLabelUiModel,
        imageRes = model.backgroundResId,
        data = model.drawCardData,
        onCardClick = { onCardClicked(model.drawId, model.drawCardData.state) }
    )
}
