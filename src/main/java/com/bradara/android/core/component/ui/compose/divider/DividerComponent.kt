/*
 * Draws a horizontal line that fills the available width, as a Box whose height is the thickness
 * and whose background is the color. By default it uses the theme's divider color and is 1 dp
 * thick.
 */
package com.bradara.android.core.component.ui.compose.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun DividerComponent(
    modifier: Modifier = Modifier,
    color: Color = UefaTheme.colors.palette.divider,
    thickness: Dp = 1.dp,
) {
    // The caller's modifier comes first, so the width, height and fill are added after the
    // caller's own modifiers.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color)
    )
}
