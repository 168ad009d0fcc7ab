/*
 * Shows a team as its logo above its name, shrinking the name's font until its longest word fits
 * on one line. MatchTeam gives this layout an equal share of a Row by weight and delegates to
 * MatchTeamSimple. The font size is state keyed on the name, so each layout that breaks a word
 * lowers it and lays the text out again, and a new name starts over from the theme size.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.model.Team
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Logo edge length in dp, used by both composables.
 */
private const val DEFAULT_SIZE = 56

@Composable
fun RowScope.MatchTeam(
    team: Team?,
    modifier: Modifier = Modifier,
    logoSize: Int = DEFAULT_SIZE,
) {
    MatchTeamSimple(
        team = team,
        modifier = modifier.weight(1f),
        logoSize = logoSize,
    )
}

/**
 * A null team gives an empty name and a null image url.
 */
@Composable
fun MatchTeamSimple(
    team: Team?,
    modifier: Modifier = Modifier,
    logoSize: Int = DEFAULT_SIZE,
    onClick: (() -> Unit)? = null,
) {
    val textStyle = Theme.typography.SM
    val text = team?.name.orEmpty()
    // Length of the longest whitespace-separated word, for example 10 for "Manchester City"; an
    // empty name splits to one empty word, giving 0.
    val maxWordLength = remember(text) { text.split("\\s+".toRegex()).maxOf { it.length } }
    // Starts at the theme's SM size in sp and is reset whenever the name changes.
    var size by remember(text) { mutableFloatStateOf(textStyle.fontSize.value) }
    val style = textStyle.copy(fontSize = size.sp)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            modifier =
                Modifier
                    .size(size = logoSize.dp)
                    .clickableThemed(bounded = true, onClick = onClick),
            url = team?.image?.medium,
        )
        Text(
            text = text,
            style = style,
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutResult ->
                // Longest line, counted in characters; shrink the font while a word does not fit on one line
                val maxLineLength =
                    (0 until textLayoutResult.lineCount).maxOf { line ->
                        textLayoutResult.getLineEnd(line) - textLayoutResult.getLineStart(line)
                    }
                if (maxWordLength > maxLineLength) {
                    // For example, if "Manchester" wraps into lines of 8 and 2 characters, 10 > 8,
                    // so the font drops by 1 sp and the text is laid out again.
                    size -= 1
                }
            },
        )
    }
}
