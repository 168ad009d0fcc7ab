/*
 * Draws one fixed-height row of a group table: the position number, then either the team content
 * or an empty placeholder, then a drag handle when the row is editable. The caller supplies all
 * drag state. isDragging enlarges, lifts, shadows and recolours the row, and offsetY shifts it
 * vertically by that many pixels. When provideHandlePosition is given, it receives the handle's
 * bounds in root coordinates each time the handle is positioned.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Row height in dp, applied through height(ROW_HEIGHT.dp).
 */
const val ROW_HEIGHT = 60

@Composable
internal fun GroupRow(
    team: SlotTeamWithData?,
    modifier: Modifier = Modifier,
    pos: Int = 0,
    editable: Boolean = true,
    hovered: Boolean = false,
    isLate: Boolean = false,
    isFinished: Boolean = false,
    isCorrect: Boolean = false,
    offsetY: Int = 0,
    isDragging: Boolean = false,
    provideHandlePosition: ((Rect) -> Unit)? = null,
) {

    // Animates toward 1.05f while dragging and back to 1f afterwards, so a picked-up row grows by
    // 5%.
    val scaleAnimator by animateFloatAsState(
        targetValue = if (isDragging) 1.05f else 1f,
        label = "scaleAnimator"
    )
    // Because zIndex comes first, a dragged row draws above its siblings. The offset lambda
    // applies offsetY at placement, and the background and padding come after it, so they move
    // with the row.
    Row(
        modifier
            .fillMaxWidth()
            .height(ROW_HEIGHT.dp)
            .zIndex(if (isDragging) 1.0f else 0f)
            .scale(scaleAnimator)
            .offset { IntOffset(0, offsetY) }
            .shadow(if (isDragging) Theme.shadows.elevation02 else 0.dp)
            .background(
                if (isDragging || team != null || hovered) {
                    // Hovered rows use 0.8 alpha, while dragged or filled rows are opaque.
                    Theme.colors.elevation.elevation01.copy(alpha = if (hovered) 0.8f else 1f)
                } else {
                    // A row that is empty, not hovered and not dragged gets no background.
                    Color.Transparent
                },
                if (isDragging) Theme.shapes.XS else RectangleShape
            )
            .padding(start = 16.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The number is hidden while dragging and dimmed to 0.4 alpha when the slot is empty.
        Text(
            text = "$pos",
            modifier = Modifier
                .width(32.dp)
                .padding(end = 12.dp)
                .alpha(if (isDragging) 0f else if (team != null) 1f else 0.4f),
            textAlign = TextAlign.Start,
            style = Theme.typography.LR.copy(color = Theme.colors.neutral.text03)
        )

        team?.let {
            // The finished flag reaches GroupRowTeam as true only when the row is not editable.
            GroupRowTeam(it, isLate, isFinished && !editable, isCorrect)
        } ?: GroupRowEmpty()

        if (editable) {
            // For empty slots the handle is only made fully transparent, so it still takes its 48
            // dp and keeps every row's layout the same.
            Box(
                modifier = Modifier
                    .offset(16.dp)
                    .size(48.dp)
                    .alpha(if (team != null) 1f else 0f)
                    .then(
                        if (provideHandlePosition != null) Modifier.onGloballyPositioned {
                            // This also runs for an invisible handle on an empty slot.
                            provideHandlePosition(it.boundsInRoot())
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The handle uses the interaction colour while dragging and the tertiary text
                // colour otherwise.
                Icon(
                    painter = painterResource(id = R.drawable.gh_bracket_ic_dragger),
                    contentDescription = "",
                    tint = if (isDragging) Theme.colors.base.interaction else Theme.colors.neutral.text03
                )
            }
        }
    }
}
