/*
 * Shows a team logo that the user can drag, with the team's abbreviation below it. During a drag,
 * the logo's laid-out bounds in root coordinates are shifted by the accumulated drag offset and
 * passed to onDrag. On release, onDrop receives a callback: a false result animates the logo back
 * to its resting place, and a true result leaves it where it was dropped. Tapping the logo calls
 * onPredict. When predicted is true, only the placeholder circle is drawn and the label is hidden.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.ui.RemoteImage
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun DraggableItem(
    team: SlotTeamWithData,
    predicted: Boolean,
    onDrag: (Rect) -> Unit,
    onDrop: (callback: (Boolean) -> Unit) -> Unit,
    onPredict: () -> Unit,
) {
    // Bounds of the image as last laid out, in root coordinates. The drag handler adds the offset
    // to these, so bounds at (100,200) with an offset of (30,-10) are reported as a rect whose
    // top-left is (130,190).
    var position by remember { mutableStateOf(Rect.Zero) }
    // An Animatable rather than plain state, so the drag can snap it instantly and a failed drop
    // or a cancel can animate it back to zero.
    val dragOffset =
        remember { Animatable(Offset.Zero, Offset.VectorConverter, label = "draggableAnimation") }
    // While true, the column draws above its siblings, the image grows from 40dp to 44dp and the
    // label is hidden.
    var isDragging by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .zIndex(if (isDragging) 1f else 0f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            // Drawn underneath the logo so the slot stays visible when the logo is dragged away or
            // not shown.
            TeamPlaceholder(40.dp, color = Theme.colors.neutral.ui01)
            if (!predicted) {
                RemoteImage(
                    url = team.team?.images?.medium,
                    modifier = Modifier
                        .size(if (isDragging) 44.dp else 40.dp)
                        .zIndex(1f)
                        .onGloballyPositioned { coordinates ->
                            position = coordinates.boundsInRoot()
                        }
                        .offset {
                            // The offset is read inside the placement lambda, so each snap moves
                            // the image without recomposing. Rounding turns the float pixel offset
                            // into whole pixels.
                            IntOffset(
                                x = dragOffset.value.x.roundToInt(),
                                y = dragOffset.value.y.roundToInt()
                            )
                        }
                        .pointerInput(Unit) {
                            // Provides the scope for the launch calls in the gesture callbacks,
                            // because snapTo and animateTo are suspend functions.
                            coroutineScope {
                                detectDragGestures(
                                    onDragStart = { isDragging = true },
                                    onDragEnd = {
                                        onDrop { isSuccess ->
                                            if (!isSuccess) {
                                                // The offset is reset only when the drop is
                                                // rejected. isDragging is cleared after the callback
                                                // reports either result.
                                                launch {
                                                    dragOffset.animateTo(Offset.Zero)
                                                }
                                            }
                                            isDragging = false
                                        }
                                    },
                                    onDragCancel = {
                                        launch {
                                            // Unlike drag end, a cancel returns the logo to its
                                            // origin without asking onDrop.
                                            dragOffset.animateTo(Offset.Zero)
                                        }
                                        isDragging = false
                                    },
                                    onDrag = { change, dragAmount ->
                                        change.consume()

                                        val newOffset = dragOffset.value + dragAmount

                                        val newBounds = position.translate(newOffset)

                                        onDrag(newBounds)

                                        launch {
                                            // onDrag receives newOffset directly, so the bounds it
                                            // gets do not wait for this launched snap to run.
                                            dragOffset.snapTo(newOffset)
                                        }
                                    },
                                )
                            }
                        }
                        .clickableThemed(
                            false,
                            30.dp.value,
                            onClick = onPredict
                        ),
                )
            }
        }
        // The label is empty when the team or its abbreviation is null. Hiding it with alpha
        // instead of removing it keeps its space, so the column's height stays the same.
        Text(
            text = team.team?.abbreviation ?: "",
            modifier = Modifier
                .padding(top = 2.dp)
                .alpha(if (!isDragging && !predicted) 1f else 0f),
            textAlign = TextAlign.Center,
            style = Theme.typography.SM,
        )
    }
}
