/*
 * Lays out a centered row of match details in a subtle caption style: always the date, then the
 * round and the leg only when each is present. Each optional item brings its own dot divider, so
 * dividers appear only between shown items; with round null and leg set, the row reads date, dot,
 * leg.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.center.models.MatchInfoUiModel

/**
 * Shared styling for every entry, so all texts in the row look alike.
 */
@Composable
private fun InfoText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.content.subtle,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.caption,
    )
}

@Composable
fun MatchInfoComponent(modifier: Modifier, model: MatchInfoUiModel) {
    Row(
        modifier = modifier.padding(vertical = UefaTheme.sizes.spacing.rowPadding),
        horizontalArrangement = Arrangement.spacedBy(
            space = UefaTheme.sizes.spacing.itemSpacing,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically) {
        // One padding modifier is reused for every text, adding equal horizontal space around each
        // on top of the row's item spacing.
        val infoTextModifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.textPadding)
        InfoText(modifier = infoTextModifier, text = model.matchDate)
        // The divider comes before the text, never after, so no trailing dot is left when later
        // items are missing.
        model.round?.let { round ->
            DotDivider(color = UefaTheme.colors.content.subtle)
            InfoText(modifier = infoTextModifier, text = round)
        }
        model.leg?.let { leg ->
            DotDivider(color = UefaTheme.colors.content.subtle)
            InfoText(modifier = infoTextModifier, text = leg)
        }
    }
}
