/*
 * Renders a hospitality match item as a medium-size match unit card inside a padded box. The theme
 * supplies the card's corners and background, and when the item has no match unit the box is left
 * empty.
 */
package com.bradara.feature.hospitality.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitPlacement
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchUnitSizeMComponent

@Composable
fun HospitalityMatchComponent(item: HospitalityMatchItem) {
    // Both sides get large padding, while the bottom (extra-large) is deeper than the top
    // (medium).
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(
                start = UefaTheme.sizes.spacing.large,
                end = UefaTheme.sizes.spacing.large,
                top = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.extraLarge
            )
    ) {
        // The card fills the box width, and clip runs before background so the card fill is cut to
        // the rounded corners. If item.matchItem.matchUnit is null, return@Box leaves the Box
        // content lambda before this call, so only the empty padded box is composed.
        MatchUnitSizeMComponent(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.large))
                .background(UefaTheme.colors.background.card),
            1f,
            data = item.matchItem.matchUnit ?: return@Box,
            matchUnitPlacement = MatchUnitPlacement.HOSPITALITY,
        )
    }
}
