package com.bradara.android.core.component.ui.compose.competition

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A group header of the match list: the competition on the first line, the round under it. The
 * round's own name is shown; a round without a name shows its number. A selected header draws the
 * round in the accent colour.
 */
@Composable
fun CompetitionRoundLabel(
    competitionId: String,
    round: Int,
    modifier: Modifier = Modifier,
    roundDisplayName: String,
    selected: Boolean = false,
) {
    Column(modifier = modifier) {
        Text(
            text = competitionId,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = roundDisplayName.ifBlank { round.toString() },
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.extraSmall),
            color = if (selected) UefaTheme.colors.brand.accent else UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
