/*
 * Renders a clickable wide-screen image card and, when enough data is given, overlays a
 * competition label in its top-start corner.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Only the image reacts to taps through onClick; the label overlay has no click handler of its
 * own.
 */
@Composable
fun BarometerEvolutionCard(
    @DrawableRes imageRes: Int,
    competitionResId: Int?,
    showLabel: Boolean,
    labelText: String?,
    onClick: () -> Unit,
) {
    // Reads the spacing once so the label's start and top insets stay equal.
    val spacing = UefaTheme.sizes.spacing.medium
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the label, added later in the Box, paints on top; FillBounds stretches
        // the drawable to the wide-screen bounds without keeping its own proportions.
        Image(
            painter = drawablePainter(imageRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .withAspectRatio(AspectRatio.WIDE_SCREEN)
                .clickable { onClick() },
            contentScale = ContentScale.FillBounds
        )
        // All three must hold: a null competitionResId or an empty labelText hides the label even
        // when showLabel is true.
        if (competitionResId != null && !labelText.isNullOrEmpty() && showLabel) {
            Box(
                modifier = Modifier.padding(
                    start = spacing,
                    top = spacing,
                )
            ) {
                CompetitionLabel(
                    competitionResId,
                    labelText,
                )
            }
        }
    }
}
