/*
 * Composables that draw a match score: a fixed-width, rounded, colored box that hosts any content,
 * a column showing the home score above the away score, and a single-line text that shrinks itself
 * until it fits. ScoreItemComponent puts each score in its own rowHolder row through ScoreText,
 * and both rows share one color and style. ScoreText keeps its font size in remembered state and
 * lowers it after any layout that overflows. Small helpers supply the theme's corner shape and its
 * primary text or surface colors with an alpha.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.score

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.rowHolder

@Composable
fun ScoreBoundingBox(
    modifier: Modifier,
    color: Color,
    shape: RoundedCornerShape = defaultShape(),
    boxContent: @Composable () -> Unit
) {
    // wrapContentWidth comes before width(21.dp) so the 21dp box is centered when the incoming
    // width is larger, and clip comes before background so the color follows the rounded shape.
    Box(
        modifier = modifier
            .wrapContentWidth(align = Alignment.CenterHorizontally)
            .width(21.dp)
            .clip(shape = shape)
            .background(color = color),
        contentAlignment = Alignment.Center
    ) {
        boxContent()
    }
}

@Composable
fun ScoreItemComponent(
    color: Color, homeScore: Int, awayScore: Int,
    style: TextStyle = UefaTheme.typography.score,
    showBrackets: Boolean = false
) {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        rowHolder(horizontalArrangement = Arrangement.Center) {
            // With showBrackets a score of 3 is shown as "(3)", otherwise as "3".
            ScoreText(
                score = if (showBrackets) "(%d)".format(homeScore) else homeScore.toString(),
                color = color,
                style = style
            )
        }
        rowHolder(horizontalArrangement = Arrangement.Center) {
            ScoreText(
                score = if (showBrackets) "(%d)".format(awayScore) else awayScore.toString(),
                color = color,
                style = style
            )
        }
    }
}

@Composable
fun ScoreText(
    score: String,
    color: Color = primaryColorWithAlpha(),
    style: TextStyle = UefaTheme.typography.score
) {
    val defaultStyle = UefaTheme.typography.scoreMinimum
    // The style is remembered once, so it starts from the passed style, can only get smaller, and
    // later changes to the style argument are ignored.
    val (finalStyle, onStyleChange) = remember { mutableStateOf(style) }

    Text(
        text = score,
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Clip,
        softWrap = false,
        maxLines = 1,
        onTextLayout = { textLayoutResult ->
            // Shrink the font by 10% while the text overflows and is still larger than the minimum style
            if (finalStyle.fontSize > defaultStyle.fontSize && textLayoutResult.hasVisualOverflow) {
                // Changing the state causes another layout pass, so the size steps down, for
                // example 20sp, 18sp, 16.2sp, until nothing overflows. The check runs before the
                // multiply, so with a 16sp minimum the last step goes from 16.2sp to about 14.6sp.
                onStyleChange(
                    finalStyle.copy(
                        fontSize = finalStyle.fontSize * 0.9
                    )
                )
            }
        },
        style = finalStyle
    )
}

@Composable
fun defaultShape() = RoundedCornerShape(UefaTheme.sizes.corner.radius)

@Composable
fun primaryColorWithAlpha(alpha: Float = 1f): Color {
    // The given alpha replaces the theme color's own alpha, and the default 1f makes it fully
    // opaque.
    return UefaTheme.colors.text.primary.copy(alpha = alpha)
}

@Composable
fun surfaceColorWithAlpha(alpha: Float = 1f): Color {
    return UefaTheme.colors.background.surface.copy(alpha = alpha)
}
