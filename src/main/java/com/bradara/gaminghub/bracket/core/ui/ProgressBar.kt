/*
 * Draws a horizontal progress bar made of three nested boxes: a padded outer background, a rounded
 * track spanning the width, and a primary-colored fill. The fill's width fraction follows
 * progress. It reads an animated copy of the value rather than progress itself, so a change slides
 * to the new width instead of jumping.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.annotation.FloatRange
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun ProgressBar(
    @FloatRange(from = 0.0, to = 1.0) progress: Float,
    modifier: Modifier = Modifier,
    height: Dp = 6.dp,
    background: Color = Theme.colors.elevation.background,
    paddingValues: PaddingValues = PaddingValues(20.dp, 24.dp, 20.dp, 24.dp),
) {
    // On the first composition this starts at progress. After that, each new target animates from
    // the value currently shown.
    val progressAnimation by animateFloatAsState(targetValue = progress, label = "progressBarAnimation")
    Box(
        modifier =
            modifier
                .background(color = background)
                .padding(paddingValues),
    ) {
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(color = Theme.colors.neutral.ui02)
                    .height(height)
                    .fillMaxWidth(),
        ) {
            Box(
                modifier =
                    Modifier
                        .background(color = Theme.colors.base.primary, shape = RectangleShape)
                        .fillMaxHeight()
                        .fillMaxWidth(fraction = progressAnimation),
            )
        }
    }
}
