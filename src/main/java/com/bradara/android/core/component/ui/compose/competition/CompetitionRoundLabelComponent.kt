/*
 * Stacks CompetitionLabel above a single-line round label in the caption style, forming a group
 * header.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A group header: the competition's logo and name on the first line, the round (or group) label
 * under it.
 */
@Composable
fun CompetitionRoundLabelComponent(
    @DrawableRes competitionLogoResId: Int,
    competitionLabel: String,
    roundLabel: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to the column.
    Column(modifier = modifier) {
        // This label gets the default modifier, so the caller's modifier does not reach it.
        CompetitionLabel(
            competitionLogo = competitionLogoResId,
            competitionName = competitionLabel,
        )
        // roundLabel is shown exactly as given. Unlike CompetitionRoundLabel, a blank label is not
        // replaced by a number.
        Text(
            text = roundLabel,
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.extraSmall),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
