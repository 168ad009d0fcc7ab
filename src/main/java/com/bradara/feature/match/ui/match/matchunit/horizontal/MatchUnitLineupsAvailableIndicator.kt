/*
 * Draws the lineups label as a small pill in the success colour with inverse text. The historical
 * header places this pill between its two side titles.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Small rounded badge that displays the lineups label.
 */
@Composable
fun MatchUnitLineupsAvailableComponent(
    modifier: Modifier = Modifier,
    linupsLabel: String,
) {
    // Modifier order matters here. Clip comes before background so the fill takes the rounded
    // shape, and padding comes after so the padded area is coloured too. Only 1.dp of bottom
    // padding is added, and none on top.
    Text(
        text = linupsLabel,
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.shape.xLarge))
            .background(color = UefaTheme.colors.states.success)
            .padding(
                start = UefaTheme.sizes.margins.small,
                end = UefaTheme.sizes.margins.small,
                bottom = 1.dp
            ),
        style = UefaTheme.typography.xxSmall,
        color = UefaTheme.colors.content.inverse
    )
}
