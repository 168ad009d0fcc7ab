/*
 * Wraps a match unit as one row of a card-styled list in the standings details. The caller chooses
 * through roundTop and roundBottom which ends get the card radius, so consecutive rows can share
 * one outline with rounded ends. showDivider appends a 1dp line below the row, drawn on the same
 * card colour.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponent

/**
 * Wrapper for match item.
 *
 * @param item Match unit model
 * @param showDivider Show an extra divider at the end
 * @param roundBottom If bottom side of the item should have rounded corners
 * @param roundTop If top side of the item should have rounded corners
 */
@Composable
fun StandingDetailMatchItemComponent(
    item: MatchUnitUiModel,
    showDivider: Boolean,
    roundBottom: Boolean,
    roundTop: Boolean,
) {
    Column(
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.itemPadding),
    ) {
        // A false flag gives 0.dp, meaning square corners on that side. With both flags true, the
        // row forms a complete rounded card on its own.
        val sizeTop = if (roundTop) UefaTheme.sizes.radius.card else 0.dp
        val sizeBottom = if (roundBottom) UefaTheme.sizes.radius.card else 0.dp

        // Read once so that the match unit and the divider strip share the same surface colour,
        // which makes the strip's ends look like part of the card.
        val background = UefaTheme.colors.surface.card
        // Clip precedes background so the fill follows the chosen corner shape, while
        // wrapContentHeight lets the match unit decide its own height.
        MatchUnitSizeMVerticalComponent(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = sizeTop,
                        topEnd = sizeTop,
                        bottomEnd = sizeBottom,
                        bottomStart = sizeBottom,
                    ),
                )
                .background(background),
            data = item,
        )
        // The divider strip has square corners regardless of roundBottom.
        if (showDivider) {
            // This outer box is 1dp tall and painted in the card colour, and its horizontal
            // padding insets the inner line so card colour shows at both ends.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(background)
                    .padding(horizontal = UefaTheme.sizes.spacing.itemPadding),
            ) {
                // fillMaxSize fills only the padded area, so the divider line is shorter than the
                // card by itemPadding on each side.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UefaTheme.colors.content.divider),
                )
            }
        }
    }
}
