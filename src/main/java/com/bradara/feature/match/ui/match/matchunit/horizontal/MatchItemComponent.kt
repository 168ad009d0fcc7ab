/*
 * Draws one match entry in the given theme: its match unit, if present, in a container that fills
 * the available height, wraps its content's width, and is clipped and filled with the theme's
 * surface colour. The isFullBleed flag drives two choices: a plain rectangle followed by an inset
 * divider, or rounded bottom corners with no divider. Both pieces are emitted straight into the
 * caller's layout, so the parent decides how they stack; MatchItemWithGroupHeaderComponent puts
 * them in a Column.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnitSizeMVerticalComponent

@Composable
fun MatchItemComponent(
    modifier: Modifier = Modifier,
    theme: Theme,
    item: MatchItem,
    isFullBleed: Boolean,
    translations: MatchItemTranslations? = null,
) {
    UefaTheme(theme = theme) {
        // Order matters here: the caller's modifier comes first, and clip comes before background
        // so the surface colour is painted only inside the chosen shape. Swapping the two would
        // paint square corners under the rounded ones.
        val containerModifier = modifier
            .fillMaxHeight()
            .wrapContentWidth()
            .clip(
                if (isFullBleed) {
                    RectangleShape
                } else {
                    // Only the bottom corners are rounded
                    RoundedCornerShape(
                        bottomEnd = UefaTheme.sizes.radius.regular,
                        bottomStart = UefaTheme.sizes.radius.regular,
                    )
                },
            )
            .background(theme.colors.background.surface)

        // The caller's modifier reaches only the match unit, not the divider. An item without a
        // match unit shows only the divider.
        item.matchUnit?.let { matchUnit ->
            MatchUnitSizeMVerticalComponent(
                modifier = containerModifier,
                data = matchUnit,
                translations = translations,
            )
        }

        if (isFullBleed) {
            // 1dp divider below a full-bleed item
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(UefaTheme.colors.background.surface)
                    .padding(horizontal = UefaTheme.sizes.spacing.regular),
            ) {
                // The outer box paints the whole 1dp strip in the surface colour, and its
                // horizontal padding shrinks this inner box, so the divider colour shows only
                // between the two regular-spacing insets.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UefaTheme.colors.border.divider),
                )
            }
        }
    }
}
