/*
 * Shows two integer scores as "home - away" text, centred in a rounded, theme-coloured box that is
 * always 56dp wide. The public component passes the theme background colour and a text lambda to a
 * private bounding Row, which centres whatever that lambda draws. A sample composable calls it
 * with 2 and 1.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun MatchUnitPenaltyScoreComponent(
    modifier: Modifier = Modifier,
    homeTeamScore: Int,
    awayTeamScore: Int
) {
    PenaltyScoreBoundingBox(
        modifier = modifier,
        backgroundColor = UefaTheme.colors.support.support05,
        boxContent = { PenaltyScoreTextComponent(homeTeamScore, awayTeamScore) }
    )
}

@Composable
fun MatchUnitPenaltyScoreComponentPreview() {
    MatchUnitPenaltyScoreComponent(
        modifier = Modifier,
        homeTeamScore = 2,
        awayTeamScore = 1
    )
}

@Composable
private fun PenaltyScoreBoundingBox(
    modifier: Modifier,
    backgroundColor: Color,
    boxContent: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .requiredWidth(56.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(backgroundColor),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        boxContent()
    }
}

@Composable
private fun PenaltyScoreTextComponent(
    homeTeamScore: Int,
    awayTeamScore: Int
) {
    // For example, scores 2 and 1 give "2 - 1".
    val penaltyScoreText = String.format("%d - %d", homeTeamScore, awayTeamScore)
    Text(
        text = penaltyScoreText,
        color = UefaTheme.colors.neutrals.text05,
        style = UefaTheme.typography.xs_110_SystemBold,
        textAlign = TextAlign.Center
    )
}
