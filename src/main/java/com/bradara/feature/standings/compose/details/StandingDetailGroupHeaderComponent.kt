/*
 * Draws a group title styled as the top of a card: the text gets rounded top corners, the card
 * surface colour, full width and a 1dp divider-coloured border, with inner padding that keeps the
 * title clear of those edges. The bottom corners stay square, and no outer spacing is added below
 * the header.
 */
package com.bradara.feature.standings.compose.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.compose.misc.Border
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.misc.border
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel

/**
 * Header item.
 *
 * @param item Header model
 */
@Composable
fun StandingDetailGroupHeaderComponent(
    item: StandingHeaderModel,
) {
    // Padding is applied on start, top and end but not bottom, so the header leaves no gap beneath
    // itself.
    Box(
        modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.itemPadding,
            top = UefaTheme.sizes.spacing.itemPadding,
            end = UefaTheme.sizes.spacing.itemPadding,
        ),
    ) {
        // Modifier order matters here. Clip comes before background, so the card fill takes the
        // rounded top shape. The text padding comes last, so it sits inside the background and
        // border and spaces the title from them. Moving that padding earlier in the chain would
        // shrink the coloured area instead.
        Text(
            text = item.title,
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.sizes.radius.card,
                        topEnd = UefaTheme.sizes.radius.card,
                    ),
                )
                .background(UefaTheme.colors.surface.card)
                .fillMaxWidth()
                .border(
                    Border(
                        1.dp,
                        UefaTheme.colors.content.divider,
                    ),
                )
                .padding(UefaTheme.sizes.spacing.textPadding),
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.groupHeader,
        )
    }
}
