/*
 * Renders one bracket slot as a themed card with two team rows, a divider between them, and an
 * info row below. Each row takes the slot team at its position after sorting, the prediction whose
 * id matches that slot team's id, and the team named by that prediction's teamId. A row counts as
 * predicted when that prediction's standing is 1. It counts as qualified when the slot is
 * finished, the row is predicted, and the slot team is qualified with the same team id. Both rows'
 * results feed the info row's click.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Slot(
    slot: SlotWithData,
    teams: List<Team>,
    predictions: List<SlotPrediction>,
    isLate: Boolean,
    points: Int?,
    onLayout: ((LayoutCoordinates) -> Unit)?,
    openSlotInfo: (Int, Int?, Int?, Int?) -> Unit,
    predict: ((SlotWithData, Int) -> Unit)? = null,
) {
    // Sorting by order makes index 0 the top row and index 1 the bottom row; when slot.teams is
    // null every row renders with no team.
    val slotTeams = slot.teams?.sortedBy { it.slotTeam.order }
    // A prediction's id is compared with slot-team ids, not team ids, so only predictions for this
    // slot's teams remain.
    val slotPredictions = predictions.filter { predictions ->
        slotTeams?.map { it.slotTeam.id }?.contains(predictions.id) == true
    }

    // The lambda both emits the SlotTeam row and returns its team and predicted flag, which the
    // info click needs later.
    val predictableSlotTeam: @Composable (Int) -> Pair<Team?, Boolean> = { i ->
        val teamSlot = slotTeams?.getOrNull(index = i)
        val slotPrediction =
            slotPredictions.firstOrNull { prediction -> teamSlot?.slotTeam?.let { prediction.id == it.id } == true }
        val team = teams.firstOrNull { team ->
            slotPrediction?.let { team.id == it.teamId } == true
        }
        val predicted = slotPrediction?.let { it.standing == 1 } == true
        val predict = if (slotPredictions.size == 2 && predict != null) {
            { predict(slot, team?.id ?: 0) }
        } else {
            // Unless exactly two predictions matched and a predict callback exists, the row gets
            // no click action; otherwise the callback receives this slot and the row's team id, or
            // 0 when no team matched.
            null
        }
        val qualified = slot.slot.isFinished && predicted
                && teamSlot?.slotTeam?.let { it.qualified && it.teamId == team?.id } == true
        SlotTeam(team, predicted, qualified, isLate, points != null, predict)
        Pair(team, predicted)
    }
    // The layout callback is attached only when onLayout is given, so callers that pass null add
    // no positioning listener.
    Column(
        modifier = Modifier
            .shadow(
                elevation = Theme.shadows.elevation03,
                shape = Theme.shapes.m,
            )
            .clip(shape = Theme.shapes.m)
            .background(Theme.colors.elevation.elevation01)
            .then(if (onLayout != null) Modifier.onGloballyPositioned { onLayout(it) } else Modifier),
    ) {
        val (team01, predicted01) = predictableSlotTeam(0)
        SlotSpacer()
        val (team02, predicted02) = predictableSlotTeam(1)

        SlotInfo(
            points = points,
            onClick = {
                openSlotInfo(
                    slot.slot.id,
                    if (predicted01 || predicted02) team01?.id else null,
                    if (predicted01 || predicted02) team02?.id else null,
                    when {
                        // The top row is checked first, so if both rows are predicted the top team
                        // is reported as the pick.
                        predicted01 -> team01?.id
                        predicted02 -> team02?.id
                        else -> null
                    }
                )
            },
        )
    }
}
