/*
 * Renders the header strip above a group of matches inside the given theme, as either a
 * competition logo-and-label row or a plain text line. Both variants share one modifier chain, so
 * they get the same rounded top corners, background, bottom border and padding. The title text is
 * the item's subtitle, optionally prefixed with its formatted date.
 */
package com.bradara.android.core.ui.matches.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionRoundLabelComponent
import com.bradara.android.core.component.ui.compose.misc.Border
import com.bradara.android.core.component.ui.compose.misc.border
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.HeaderItem
import com.bradara.ucl.ui.matchesScreen.toDisplayFullStringShort

/**
 * The default modifier supplies the top spacing, so a caller who passes its own modifier replaces
 * it and loses that spacing unless it adds its own.
 */
@Composable
public fun GroupHeaderComponent(
    modifier: Modifier = Modifier.padding(top = UefaTheme.spacingM),
    theme: Theme,
    item: HeaderItem,
    logoDrawableId: Int,
    defaultDrawableId: Int,
    showDate: Boolean = false,
) {
    UefaTheme(theme) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // With showDate true the title reads as the short-formatted date, a spaced hyphen,
            // then the subtitle; otherwise it is the subtitle alone.
            val title = if (showDate) "${item.date.toDisplayFullStringShort()} - ${item.subtitle}" else item.subtitle

            // Clipping comes before the background so the fill takes the 4dp rounded top corners,
            // and padding comes last so it insets only the content.
            val headerModifier =
                Modifier
                    .clip(RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
                    .background(UefaTheme.elevation01Color)
                    .fillMaxWidth()
                    .border(bottom = Border(strokeWidth = 1.dp, color = UefaTheme.colors.neutrals.ui01))
                    .padding(start = UefaTheme.sizes.spacing.s, top = UefaTheme.spacingM, bottom = UefaTheme.sizes.spacing.s)

            // The flag on the item alone picks the layout; the logo ids are only used in the
            // competition variant.
            if (item.displayCompetitionHeaders) {
                CompetitionRoundLabelComponent(
                    modifier = headerModifier,
                    // Falls back to the default logo when no logo is given
                    competitionLogoResId = if (logoDrawableId != 0) logoDrawableId else defaultDrawableId,
                    competitionLabel = item.competitionLabel,
                    roundLabel = title,
                )
            } else {
                // The text variant adds an xs inset on every side on top of the shared padding.
                Text(
                    text = title,
                    modifier = headerModifier.padding(UefaTheme.sizes.spacing.xs),
                    color = UefaTheme.colors.text01,
                    style = UefaTheme.typography.s_110_SystemSemi,
                )
            }
        }
    }
}
