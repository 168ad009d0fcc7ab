/*
 * Draws one match unit in the given theme, optionally followed by a 1dp divider. When a divider
 * follows, the unit keeps square corners. Without one, its bottom corners are rounded by 4dp. The
 * divider is a card-coloured strip holding a narrower neutral line, so it appears inset from both
 * edges rather than running full width.
 */
package com.bradara.android.core.ui.matches.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.match.MatchUnitSizeMComponent
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.matchesScreen.data.MatchItem

@Composable
public fun MatchItemComponent(
    modifier: Modifier = Modifier,
    theme: Theme,
    item: MatchItem,
    shouldDrawDivider: Boolean,
) {
    UefaTheme(theme) {
        MatchUnitSizeMComponent(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(if (shouldDrawDivider) RectangleShape else RoundedCornerShape(bottomEnd = 4.dp, bottomStart = 4.dp))
                .background(UefaTheme.colors.elevation.elevation01),
            data = item.matchUnitData,
        )

        // Background is drawn before padding, so the spacing.m inset at each end keeps the card
        // colour and only the middle shows the line.
        if (shouldDrawDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(UefaTheme.colors.elevation.elevation01)
                    .padding(horizontal = UefaTheme.spacing.m)
            ) {
                // The inner box fills what the padding leaves, one 1dp line that is the full width
                // minus spacing.m on each side; with a 360dp row and a 16dp inset it would be
                // 328dp wide.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(UefaTheme.colors.neutrals.ui01)
                )
            }
        }
    }
}
