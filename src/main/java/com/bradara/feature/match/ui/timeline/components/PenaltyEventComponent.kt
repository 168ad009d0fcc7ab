package com.bradara.feature.match.ui.timeline.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel

/**
 * A penalty of the shoot-out, drawn as a regular event row on the taker's side: the taker's name,
 * the scored or missed icon and the minute, with no second actor.
 */
@Composable
fun PenaltyEventComponent(
    modifier: Modifier = Modifier,
    model: PenaltyEventUiModel,
    onPlayerNameClicked: (String) -> Unit
) {
    RegularEventComponent(
        modifier = modifier,
        model = RegularEventUiModel(
            title = model.playerName,
            imgRes = model.iconResId,
            time = model.minute,
            eventSide = model.eventType,
            playerId = model.playerId,
            secondActorId = null,
        ),
        onPlayerNameClicked = onPlayerNameClicked,
    )
}
