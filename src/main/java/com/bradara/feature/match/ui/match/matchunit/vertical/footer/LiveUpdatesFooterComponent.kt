/*
 * Renders the footer of a vertical match unit while live updates are shown. The first row holds
 * the match date text. The second row holds a rounded pill with a 12dp live indicator and the
 * caller's label in the theme's live red. It keeps no state, so its output depends only on data,
 * liveUpdatesLabel and the current UefaTheme values.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.match.matchunit.vertical.FooterContainer

@Composable
fun LiveUpdatesFooterComponent(data: LiveUpdatesFooterData, liveUpdatesLabel: String) {
    // Both rows are handed to FooterContainer as composable slots, and it decides where they are
    // placed.
    FooterContainer(
        firstRow = {
            Text(
                text = data.matchDate.text,
                color = UefaTheme.colors.base.textPrimary,
                style = UefaTheme.typography.body,
            )
        },
        secondRow = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clip(RoundedCornerShape(UefaTheme.sizes.radius.cornerRadius))
                    .background(UefaTheme.colors.base.background)
                    .padding(UefaTheme.sizes.spacing.spacing4),
            ) {
                // Modifier order on the enclosing Row matters: clip comes before background so the
                // fill follows the rounded corners, and padding comes after so the inset area is
                // filled too.
                LiveIndicator(modifier = Modifier.size(12.dp))
                // The start padding puts space between the label and the indicator.
                Text(
                    text = liveUpdatesLabel,
                    textAlign = TextAlign.Center,
                    color = UefaTheme.colors.status.liveRed,
                    style = UefaTheme.typography.label,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = UefaTheme.sizes.spacing.spacing4),
                )
            }
        },
    )
}
