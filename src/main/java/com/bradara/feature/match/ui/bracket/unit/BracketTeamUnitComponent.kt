/*
 * Renders one team slot of a bracket as a card with a dashed rounded outline, holding the team
 * name row built from the given team data. The outer Column keeps the caller's modifier and
 * centres its child vertically. When showContent is false the Column stays in the layout but is
 * empty, so the slot keeps whatever size the modifier gives it. The card is capped at half the
 * screen width.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.match.matchunit.vertical.rowHolder
import com.bradara.feature.match.ui.match.matchunit.vertical.teamNameRow

@Composable
fun BracketTeamUnitComponent(
    modifier: Modifier = Modifier,
    teamData: BaseMatchUnitTeamData,
    showContent: Boolean = true,
) {
    // Half the screen width in dp, so a 400dp wide screen caps the card at 200dp.
    val maxWidth = (LocalConfiguration.current.screenWidthDp / 2).dp
    val borderColor = UefaTheme.colors.border.dashed

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        if (showContent) {
            // Stroke width is in pixels, not dp, so the outline's thickness on screen varies with
            // density.
            val strokeWidth = 4f
            Box(
                modifier = Modifier
                    .widthIn(max = maxWidth)
                    .wrapContentHeight()
                    .background(
                        UefaTheme.colors.surface.card,
                        RoundedCornerShape(10)
                    )
                    .drawBehind {
                        // Dashed outline, narrowed by the stroke width
                        val size = Size(
                            width = size.width - strokeWidth,
                            height = size.height
                        )

                        // Drawn after the background modifier, so the dashes sit over the card
                        // fill but under the content. Dashes are 10px on and 10px off, and the
                        // padding applied below lies inside the outline.
                        drawRoundRect(
                            color = borderColor,
                            cornerRadius = CornerRadius(10.dp.toPx(), 10.dp.toPx()),
                            size = size,
                            style = Stroke(
                                width = strokeWidth,
                                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                            )
                        )
                    }
                    .padding(UefaTheme.sizes.spacing.xs),
                contentAlignment = Alignment.TopStart
            ) {
                // The name row is laid out from the start edge and stretched to the card's full
                // width.
                rowHolder(horizontalArrangement = Arrangement.Start) {
                    teamNameRow(modifier = Modifier.fillMaxWidth(), teamData = teamData)
                }
            }
        }
    }
}
