/*
 * Shows a penalty shootout score as centered "home - away" text inside a fixed 56dp square with
 * rounded corners. The public composable places the text composable in the box composable as its
 * content. The background color reaches the box and the text color reaches the text, so the two
 * are set separately.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Colors and text style all come from the caller and are not read from the theme here, so each use
 * site picks its own styling.
 */
@Composable
internal fun MatchUnitPenaltyScoreComponent(
  modifier: Modifier = Modifier,
  homeScore: Int,
  awayScore: Int,
  backgroundColor: Color,
  contentColor: Color,
  textStyle: TextStyle,
) {
  PenaltyScoreBoundingBox(
    modifier = modifier,
    backgroundColor = backgroundColor,
  ) {
    PenaltyScoreTextComponent(
      homeScore = homeScore,
      awayScore = awayScore,
      color = contentColor,
      textStyle = textStyle,
    )
  }
}

@Composable
private fun PenaltyScoreBoundingBox(
  modifier: Modifier,
  backgroundColor: Color,
  content: @Composable () -> Unit,
) {
  // The clip comes before background, so the fill follows the rounded corners instead of the
  // square bounds. The fixed 56dp size ignores the text's own measured width.
  Row(
    modifier = modifier
      .size(56.dp)
      .clip(RoundedCornerShape(UefaTheme.sizes.corners.small))
      .background(color = backgroundColor),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    content()
  }
}

@Composable
private fun PenaltyScoreTextComponent(
  homeScore: Int,
  awayScore: Int,
  color: Color,
  textStyle: TextStyle,
) {
  // Scores are formatted as given, with no range check, so home 2 and away 1 become "2 - 1".
  Text(
    text = "%d - %d".format(
      homeScore,
      awayScore,
    ),
    color = color,
    style = textStyle,
    textAlign = TextAlign.Center,
  )
}

/**
 * Renders the sample score 2 - 1 with the theme's penalty-score surface color, text color and
 * typography.
 */
@Preview
@Composable
private fun MatchUnitPenaltyScoreComponentPreview() {
  MatchUnitPenaltyScoreComponent(
    modifier = Modifier,
    homeScore = 2,
    awayScore = 1,
    backgroundColor = UefaTheme.colors.surfaces.penaltyScore,
    contentColor = UefaTheme.colors.texts.penaltyScore,
    textStyle = UefaTheme.typography.penaltyScore,
  )
}
