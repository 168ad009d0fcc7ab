/*
 * Renders a selectable Material chip with a single text label, taking its background and content
 * colors from the theme according to the selected flag and giving it evenly rounded corners.
 * Clicks go straight to the caller's onClick, which does nothing by default. The chip keeps no
 * selection state of its own, so the caller must pass the new selected value to redraw it.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.density

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AnchorChip(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    val backgroundColor = if (selected) {
        UefaTheme.colors.anchorChipSelectedBackground
    } else {
        UefaTheme.colors.anchorChipBackground
    }
    val contentColor = if (selected) {
        UefaTheme.colors.anchorChipSelectedContent
    } else {
        UefaTheme.colors.anchorChipContent
    }
    // This one size is used for all four corners below, so the copy replaces every corner of the
    // theme's small shape.
    val cornerSize = CornerSize(10 * density)

    Chip(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small.copy(
            topStart = cornerSize,
            bottomStart = cornerSize,
            topEnd = cornerSize,
            bottomEnd = cornerSize,
        ),
        colors = ChipDefaults.chipColors(backgroundColor, contentColor)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = UefaTheme.sizes.chipPaddingHorizontal,
                vertical = UefaTheme.sizes.chipPaddingVertical
            ),
            style = UefaTheme.typography.chip
        )
    }
}
