/*
 * Maps each ButtonShape to the sizing values a button needs: the height and the icon gap as plain
 * Float numbers, and the horizontal padding and rounded corner shape, with corner radii read from
 * UefaTheme.
 */
package com.bradara.android.core.component.ui.compose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun getButtonHeight(shape: ButtonShape) = when (shape) {
    ButtonShape.REGULAR -> 48f
    ButtonShape.CHIP -> 32f
}

@Composable
internal fun getIconSpacing(iconRes: Int?, shape: ButtonShape) = when {
    // This case is checked before the shape, so a chip with no icon gets 0, not 4.
    iconRes == null -> 0f
    shape == ButtonShape.CHIP -> 4f
    else -> 12f
}

@Composable
internal fun getButtonPadding(shape: ButtonShape) = when (shape) {
    ButtonShape.CHIP -> PaddingValues(horizontal = 8.dp)
    else -> PaddingValues(horizontal = 16.dp)
}

@Composable
internal fun getButtonShape(shape: ButtonShape) = when (shape) {
    ButtonShape.REGULAR -> RoundedCornerShape(UefaTheme.sizes.cornerRadius.base)
    ButtonShape.CHIP -> RoundedCornerShape(UefaTheme.sizes.cornerRadius.small)
}
