/*
 * Renders one standings row of a group list. A row index maps to standing index + 1, and the
 * prediction holding that standing chooses the team that GroupRow shows. Each row stores its
 * drag-handle rectangle in draggableHandlePositions, keyed by index, and the drag gesture's hit
 * test reads from that map. draggableTeam and hoveredItem are shared with the drag code, so a row
 * hides the team being dragged and highlights itself while hovered.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData

internal class GroupItemContent(
    private val group: SlotWithData,
    private val editable: Boolean,
    private val isLate: Boolean,
    private val draggableHandlePositions: SnapshotStateMap<Int, Rect>,
    private val currentPredictions: State<List<SlotPrediction>>,
    private val draggableTeam: MutableState<SlotTeamWithData?>,
    private val hoveredItem: MutableIntState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Standings are 1-based, so index 0 shows standing 1.
        val standing = index + 1
        val prediction = currentPredictions.value.firstOrNull { p -> p.standing == standing }
        val team = group.teams?.firstOrNull { it.team?.id == prediction?.teamId }
        // The dragged team is drawn separately, so its row stays empty
        val displayedTeam = if (draggableTeam.value == team) null else team
        val isFinished = group.slot.isFinished

        // isCorrect compares the predicted standing with the team's actual slot standing, so a
        // team predicted 2nd that finished 2nd is marked correct. The handle callback is
        // remembered per map and index, so it stays the same across recompositions.
        GroupRow(
            team = displayedTeam,
            modifier = Modifier.animateItem(),
            pos = standing,
            editable = editable,
            hovered = index == hoveredItem.intValue,
            isLate = isLate,
            isFinished = isFinished,
            isCorrect = prediction?.standing == team?.slotTeam?.standing,
            provideHandlePosition = remember(draggableHandlePositions, index) {
                { position: Rect -> draggableHandlePositions[index] = position }
            },
        )
        GroupSpacer()
    }
}
