/*
 * Draws a circular text badge: a square box of the given size in dp, clipped to a round shape and
 * filled with the background colour, with the resolved text centred inside. By default the
 * background is the theme's primary background at 40 percent alpha, and the text uses the theme's
 * primary text colour.
 */
package com.bradara.android.core.component.ui.compose.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TextAvatar(
    text: ComposeStringBuilder,
    size: Float,
    textStyle: TextStyle,
    backgroundColor: Color = UefaTheme.colors.background.primary.copy(alpha = 0.4f),
    textColor: Color = UefaTheme.colors.text.primary,
) {
    // Clip comes before background so the fill is cut to the shape, and 50 percent corners on a
    // square box give a full circle.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .size(size.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The builder is turned into a string here, during composition, then drawn with the
        // caller's style and colour.
        Text(text = text.resolveComposable(), color = textColor, style = textStyle)
    }
}
