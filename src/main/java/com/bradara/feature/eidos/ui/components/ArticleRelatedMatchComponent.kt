/*
 * Lays out a related match as a column whose heading and match card both take their spacing from
 * the theme's spacing scale; the card is drawn in the match item's own theme and not full bleed.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemComponent

/**
 * The match an article is about: its heading, then the match card; a tap on the card calls
 * [onMatchClick] with the match id.
 */
@Composable
fun ArticleRelatedMatchComponent(item: RelatedMatchItem, onMatchClick: (matchId: String) -> Unit) {
    val spacing = UefaTheme.sizes.spacing
    // The xl bottom padding keeps the next article item apart from the card.
    Column(modifier = Modifier.padding(bottom = spacing.xl)) {
        Text(
            modifier = Modifier.padding(start = spacing.s, end = spacing.s, bottom = spacing.m),
            text = item.content,
            color = UefaTheme.colors.neutrals.text01,
            style = UefaTheme.typography.l_130_SystemSemi
        )
        // The clickable modifier is passed to the card only, so the heading takes no taps;
        // item.matchItem.id is read when the tap happens.
        MatchItemComponent(
            modifier = Modifier.clickable { onMatchClick(item.matchItem.id) },
            theme = item.matchItem.theme,
            item = item.matchItem,
            isFullBleed = false,
        )
    }
}
