/*
 * Draws a vertical line as a Box of fixed width filled with the color. No height is set, so its
 * height must come from the caller's modifier or the parent's constraints.
 */
package com.bradara.android.core.component.ui.compose.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun VerticalDividerComponent(
    modifier: Modifier = Modifier,
    color: Color = UefaTheme.colors.palette.divider,
    thickness: Dp = 1.dp
) {
    Box(
        modifier = modifier
            .width(thickness)
            .background(color),
    )
}
