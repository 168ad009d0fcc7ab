/*
 * Shows a competition as one line with a fixed-size logo and its name.
 * CompetitionRoundLabelComponent uses it for its first line.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The competition's 16 dp logo with its name beside it, on one line, as the cards show it above
 * their content.
 */
@Composable
fun CompetitionLabel(
    @DrawableRes competitionLogo: Int,
    competitionName: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the row. Vertical centring lines up the 16dp logo with
    // the caption-height text.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The logo is always drawn at 16dp, whatever the drawable's own size. It has no
        // description because the name next to it is read instead.
        Image(
            painter = painterResource(competitionLogo),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // A long name is cut with an ellipsis instead of wrapping. The start padding is the
        // theme's extra-small spacing, which separates the name from the logo.
        Text(
            text = competitionName,
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.extraSmall),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
