/*
 * Renders a penalty shoot-out record as small markers in rows of up to five, one marker per list
 * entry. MatchUnitPenaltiesComponent splits the list into rows and picks a marker for each type.
 * Each private composable draws one marker sized to the theme's xs spacing: a filled circle for
 * scored, a tinted icon for missed and an outlined circle for default.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.match.footer.PenaltiesFooterData.PenaltyType
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun MatchUnitPenaltiesComponent(modifier: Modifier = Modifier, penalties: List<PenaltyType>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // windowed with size and step both 5, keeping partial windows, gives consecutive rows of
        // five; 12 penalties become rows of 5, 5 and 2, and an empty list draws no rows. Only rows
        // after the first get top padding, so space appears only between rows.
        penalties.windowed(5, 5, true).forEachIndexed { index, innerList ->
            Row(
                modifier = if (index == 0) Modifier else Modifier.padding(
                    top = UefaTheme.sizes.spacing.xs
                ),
                horizontalArrangement = Arrangement.Start
            ) {
                // Likewise, only items after the first get start padding, so gaps fall only
                // between markers.
                innerList.forEachIndexed { innerIndex, penalty ->
                    val itemModifier =
                        if (innerIndex > 0) Modifier.padding(start = UefaTheme.sizes.spacing.xs) else Modifier
                    // Any other type draws nothing.
                    when (penalty) {
                        PenaltyType.SCORED -> PenaltyScored(itemModifier)
                        PenaltyType.MISSED -> PenaltyMissed(itemModifier)
                        PenaltyType.DEAFULT -> PenaltyDefault(itemModifier)
                        else -> {}
                    }
                }
            }
        }
    }
}

@Composable
private fun PenaltyDefault(modifier: Modifier) {
    val color = UefaTheme.colors.neutrals.ui03
    // The 1 dp stroke is converted to pixels inside the draw scope, so the ring stays one dp wide
    // at any density.
    Canvas(modifier = modifier.size(UefaTheme.sizes.spacing.xs), onDraw = {
        drawCircle(color = color, style = Stroke(width = 1.dp.toPx()))
    })
}

@Composable
private fun PenaltyMissed(modifier: Modifier) {
    Icon(
        painter = drawablePainter(R.drawable.ic_penalty_missed),
        contentDescription = "",
        modifier = modifier.size(UefaTheme.sizes.spacing.xs),
        tint = UefaTheme.colors.support.support04A
    )
}

@Composable
private fun PenaltyScored(modifier: Modifier) {
    val color = UefaTheme.colors.support.support01A
    Canvas(modifier = modifier.size(UefaTheme.sizes.spacing.xs), onDraw = {
        drawCircle(color = color)
    })
}
