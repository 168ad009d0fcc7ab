/*
 * Renders penalty outcomes as a grid of small markers, five per row, each mapped from its
 * PenaltyType to a filled circle (scored), a tinted icon (missed) or an outlined circle (DEAFULT).
 * All markers are sized to the theme gap, so the rows line up.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.uel.R

@Composable
fun MatchUnitPenaltiesComponent(modifier: Modifier = Modifier, penalties: List<PenaltiesFooterData.PenaltyType>) {
    // For example, 12 penalties give rows of 5, 5 and 2. Only rows after the first get a top gap,
    // so the column has no leading space.
    Column(modifier) {
        // Penalties are laid out in rows of five
        penalties.chunked(5).forEachIndexed { index, rowPenalties ->
            Row(
                modifier = if (index == 0) Modifier else Modifier.padding(top = UefaTheme.sizes.spacings.gap)
            ) {
                // This index shadows the row index and counts position within the row. Each marker
                // except a row's first gets a start gap equal to the gap between rows.
                rowPenalties.forEachIndexed { index, penaltyType ->
                    val modifierStart = if (index > 0) Modifier.padding(start = UefaTheme.sizes.spacings.gap) else Modifier
                    // Any type other than these three draws nothing, leaving no slot in the row.
                    when (penaltyType) {
                        PenaltiesFooterData.PenaltyType.SCORED -> PenaltyScored(modifier = modifierStart)
                        PenaltiesFooterData.PenaltyType.MISSED -> PenaltyMissed(modifier = modifierStart)
                        PenaltiesFooterData.PenaltyType.DEAFULT -> PenaltyDefault(modifier = modifierStart)
                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
fun PenaltyDefault(modifier: Modifier = Modifier) {
    val color = UefaTheme.colors.background.neutral
    // A 1px stroke outlines the circle, which drawCircle centres in the canvas with a radius of
    // half its shorter side.
    Canvas(modifier = modifier.size(UefaTheme.sizes.spacings.gap)) {
        drawCircle(
            color = color,
            style = Stroke(width = 1.0f)
        )
    }
}

@Composable
fun PenaltyMissed(modifier: Modifier = Modifier) {
    Icon(
        painter = drawablePainter(R.drawable.ic_penalty_missed),
        contentDescription = "",
        modifier = modifier.size(UefaTheme.sizes.spacings.gap),
        tint = UefaTheme.colors.content.icon
    )
}

@Composable
fun PenaltyScored(modifier: Modifier = Modifier) {
    // The theme colour is read here in the composable scope, because the Canvas draw lambda cannot
    // read UefaTheme.
    val color = UefaTheme.colors.content.scored
    Canvas(modifier = modifier.size(UefaTheme.sizes.spacings.gap)) {
        drawCircle(
            color = color,
        )
    }
}
