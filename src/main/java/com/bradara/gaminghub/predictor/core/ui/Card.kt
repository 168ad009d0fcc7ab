/*
 * Wraps caller content in a full-width, shadowed column with large rounded corners and an optional
 * click action. The caller's Modifier goes at the end of the chain, so it acts inside the
 * background.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
public fun Card(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    backgroundBrush: Brush? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = Theme.shapes.l

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation = Theme.shadows.elevation02, shape = shape)
            .clickableThemed(onClick = onClick)
            .background(backgroundBrush ?: SolidColor(
                if (backgroundColor != Color.Unspecified) backgroundColor
                else Theme.colors.elevation.elevation01
            ))
            .clip(shape)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
