/*
 * Draws a group's info line and its rows of standings from a local, editable copy of the
 * predictions. The copy is created per slot id and synced from the given predictions only while no
 * row is dragged. Drag handling, the row content and the item keys share the same state objects:
 * handle bounds, container bounds, the dragged team, its animated vertical offset and the current
 * prediction list. While a drag is active, the dragged row is drawn again on top of the list at
 * the animated offset. When it is released, resetDraggable animates it onto the row of its
 * standing and clears the dragged team.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.model.PointsSlot
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.GroupInfoData
import kotlinx.coroutines.coroutineScope
import kotlin.math.roundToInt

/**
 * One group of the group stage: its info line, then a row per standing. When [editable] and
 * [predict] is given, the rows are reordered by dragging their handles; each new standing goes to
 * [predict].
 */
@Composable
internal fun Group(
    group: SlotWithData,
    predictions: List<SlotPrediction>,
    modifier: Modifier = Modifier,
    points: PointsSlot? = null,
    isLate: Boolean = false,
    editable: Boolean = true,
    willBeLate: Boolean = false,
    predict: ((SlotTeam, Int) -> Unit)? = null,
) {
    // Captured here and passed to the drag handling.
    val haptic = LocalHapticFeedback.current
    // Used to open the group info sheet from the info line.
    val sheet = LocalBottomSheetDispatcher.current
    // A row is ROW_HEIGHT plus the 1dp divider drawn under it.
    val rowHeightPx = with(LocalDensity.current) { (ROW_HEIGHT + 1).dp.roundToPx() }
    // A group without teams gives count 0, so the box below has zero height and the list has no
    // items.
    val count = group.teams?.size ?: 0

    // Keyed on the slot id: a new group starts from a fresh copy of its predictions, while the
    // same group keeps its list across recompositions and edits made by dragging.
    val localPredictions = remember(group.slot.id) { mutableStateListOf(*predictions.toTypedArray()) }
    // Gives readers a plain List snapshot that changes whenever the state list is edited, so rows
    // and keys recompose after each swap.
    val currentPredictions = remember(localPredictions) { derivedStateOf { localPredictions.toList() } }
    // Shared between the rows and the drag handling; the map is keyed by an Int and stores a Rect
    // for each draggable handle.
    val draggableHandlePositions = remember { mutableStateMapOf<Int, Rect>() }
    // Bounds of the row box in root coordinates, set on every layout pass.
    val rowContainer = remember { mutableStateOf(Rect.Zero) }
    // Null when no row is dragged; the sync from predictions and the overlay row both test this.
    val draggableTeam = remember { mutableStateOf<SlotTeamWithData?>(null) }
    // Vertical offset of the overlay row in pixels; with the standing 3, resetDraggable animates
    // it to 2 × rowHeightPx.
    val draggableRowOffsetY = remember { Animatable(0f) }
    // Starts at Int.MIN_VALUE, a value no row index from 0 to count − 1 can take.
    val hoveredItem = remember { mutableIntStateOf(Int.MIN_VALUE) }

    // Follows the given predictions, except while a row is dragged: the drag keeps its own order.
    LaunchedEffect(predictions) {
        // Skipped during a drag, so incoming predictions never reorder rows under the user's
        // finger.
        if (draggableTeam.value == null) {
            // Clearing and re-adding edits the list in place, so the remembered list and the
            // derived state built on it stay the same objects.
            localPredictions.clear()
            localPredictions.addAll(predictions)
        }
    }

    // Moves the dragged row onto the row of its standing, then drops it there.
    val resetDraggable: suspend () -> Unit = {
        val id = draggableTeam.value?.slotTeam?.id
        val standing = currentPredictions.value.firstOrNull { it.id == id }?.standing ?: 1
        val offset = (standing - 1).toFloat() * rowHeightPx
        draggableRowOffsetY.animateTo(offset, block = ResetDraggableOnSettle(offset, draggableTeam))
        draggableTeam.value = null
    }

    // The modifier given by the caller goes on the outer column, which holds the info line, the
    // rows and the status or note below them.
    Column(modifier) {
        // Clicking the info line opens the group info sheet, which is in viewing mode whenever the
        // group is not editable.
        GroupInfo(group.slot.name, points?.points) {
            sheet.show(
                BottomSheets.GroupInfo,
                GroupInfoData(
                    slotId = group.slot.id,
                    group = group.slot.name,
                    points = points?.points,
                    isLate = isLate,
                    willBeLate = willBeLate,
                    viewing = !editable,
                )
            )
        }

        // The box height is (ROW_HEIGHT + 1) dp per team; for example 4 teams give four rows plus
        // four 1dp dividers, matching rowHeightPx used for offsets.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(((ROW_HEIGHT + 1) * count).dp)
                .onGloballyPositioned { rowContainer.value = it.boundsInRoot() }
                .then(
                    if (editable && predict != null) {
                        // Gesture handling is added only when editing is on and predict is given,
                        // and the pointer input restarts only when the slot id changes.
                        Modifier.pointerInput(group.slot.id) {
                            // Kept because inside coroutineScope the receiver this becomes the
                            // CoroutineScope, not the pointer input scope.
                            val pointerInputScope = this
                            // coroutineScope returns only when everything launched inside it
                            // finishes, and cancelling the pointer input coroutine cancels it all.
                            coroutineScope {
                                // DragGestureBlock gets all shared state plus predict and returns
                                // a block that is run at once with the coroutine scope.
                                DragGestureBlock(
                                    pointerInputScope,
                                    draggableHandlePositions,
                                    rowContainer,
                                    haptic,
                                    group,
                                    currentPredictions,
                                    draggableTeam,
                                    draggableRowOffsetY,
                                    rowHeightPx,
                                    resetDraggable,
                                    count,
                                    localPredictions,
                                    predict
                                )(this)
                            }
                        }
                    } else Modifier
                )
        ) {
            // Built once per composition of the box and invoked for each row index.
            val content = GroupItemContent(
                group,
                editable,
                isLate,
                draggableHandlePositions,
                currentPredictions,
                draggableTeam,
                hoveredItem
            )
            // The box gives the list its full height, so it never scrolls by itself.
            LazyColumn(userScrollEnabled = false) {
                // Row keys come from ItemKeyProvider over the current predictions instead of from
                // the bare index.
                items(count, key = ItemKeyProvider(currentPredictions)) { index ->
                    with(content) { invoke(index) }
                }
            }

            // The dragged row is drawn over the list at the drag offset.
            draggableTeam.value?.let { team ->
                GroupRow(
                    team = team,
                    pos = currentPredictions.value.firstOrNull { it.id == team.slotTeam.id }?.standing ?: 0,
                    editable = true,
                    isLate = isLate,
                    offsetY = draggableRowOffsetY.value.roundToInt(),
                    isDragging = true,
                )
            }
        }

        // Shows the group status only in viewing mode and only once the slot is finished, aligned
        // to the end of the column.
        AnimatedVisibility(
            visible = !editable && group.slot.isFinished,
            modifier = Modifier.align(Alignment.End),
            content = ComposableSingletons.groupStatus
        )
        // The reorder note depends only on editable, so it appears even when predict is null and
        // dragging is off.
        AnimatedVisibility(visible = editable, content = ComposableSingletons.reorderNote)
    }
}
