/*
 * Draws a team as a weighted column holding its remote image and its name, and shrinks the name's
 * font until no word is split across lines. The longest word length is computed once per name. On
 * each text layout it is compared with the longest laid-out line. While the word is longer, the
 * font drops by one sp, and that state change triggers another layout until the word fits.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.gaminghub.ui.shared.components.RemoteImage
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Team
import com.bradara.hospitality.predictor.core.theme.currentParams

@Composable
internal fun RowScope.Team(
    team: Team,
) {
    val style = Theme.typography.SM
    val textName = team.name
    // Length of the longest word in the team name
    val maxLength = remember(textName) {
        textName
            .split(Regex("\\s+"))
            .maxOf { word -> word.length }
    }
    // This is keyed on textName, so the size resets to the theme size whenever the name changes,
    // and a new name starts unshrunk.
    val fontSize = remember(textName) {
        mutableFloatStateOf(style.fontSize.value)
    }
    // weight(1f) gives the home and away columns equal shares of the row.
    Column(
        modifier = Modifier.weight(1f, fill = true),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RemoteImage(
            team.picturePath,
            Modifier.size(56.dp),
            placeholder = currentParams.teamPlaceholder,
        )
        Text(
            text = textName,
            style = style.copy(
                color = Theme.colors.primaryText,
                fontSize = fontSize.floatValue.sp,
            ),
            textAlign = TextAlign.Center,
            onTextLayout = { result: TextLayoutResult ->
                val textLinesCount = result.lineCount
                if (textLinesCount == 0) {
                    throw NoSuchElementException()
                }
                var localMaxLength = 0
                for (i in 0..<textLinesCount) {
                    // Because visibleEnd is false, the line length counts characters including
                    // trailing whitespace.
                    val length = (result.getLineEnd(
                        i,
                        visibleEnd = false,
                    ) - result.getLineStart(i))
                    if (localMaxLength < length) {
                        localMaxLength = length
                    }
                }
                // Shrink the font until the longest word fits on one line
                if (maxLength > localMaxLength) {
                    fontSize.floatValue = fontSize.floatValue.minus(1f)
                }
            }
        )
    }
}
