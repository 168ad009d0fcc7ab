/*
 * Shows a group header above one match entry, stacked in a column that both share under one theme.
 * The list index is handed to the header as both its round number and its fallback round.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

@Composable
fun MatchItemWithGroupHeaderComponent(
    theme: Theme,
    item: MatchItem,
    header: HeaderItem,
    index: Int,
    isFullBleed: Boolean,
    translations: MatchItemTranslations,
    isHeaderVisible: Boolean,
) {
    UefaTheme(theme = theme) {
        // This start and end padding insets both children, so even a full-bleed entry and its
        // full-width divider span only the padded width, not the parent's edges.
        Column(
            modifier = Modifier.padding(
                start = UefaTheme.sizes.spacing.regular,
                end = UefaTheme.sizes.spacing.regular,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isHeaderVisible is not used: the header is always shown.
            GroupHeaderComponent(
                modifier = Modifier.padding(top = 0.dp),
                theme = theme,
                item = header,
                roundNumber = index,
                fallbackRound = index,
                selected = false,
            )

            // The bottom padding reaches only the match unit's container. It is applied before the
            // clip and background, so it leaves an unpainted gap below the unit, and a full-bleed
            // divider is drawn after that gap.
            MatchItemComponent(
                modifier = Modifier.padding(
                    bottom = UefaTheme.sizes.spacing.regular,
                ),
                theme = theme,
                item = item,
                isFullBleed = isFullBleed,
                translations = translations,
            )
        }
    }
}
