/*
 * Shows one team as a vertically centred row: a small club logo, a themed small gap, then the team
 * name kept to a single line.
 */
package com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun ECOMatchTeamComponent(
    modifier: Modifier,
    teamName: String,
    teamLogo: ClubLogoData,
) {
    // The caller's modifier is applied to the row only; the logo and the text get their own
    // modifiers.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The modifier fixes the drawn logo at 16 dp, alongside the S size variant.
        ClubLogoComponent(
            modifier = Modifier.size(16.dp),
            data = teamLogo,
            size = ClubLogoSize.S,
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.small))
        // A name too long for the remaining width ends in an ellipsis instead of wrapping, so the
        // row stays one line high.
        Text(
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            text = teamName,
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
