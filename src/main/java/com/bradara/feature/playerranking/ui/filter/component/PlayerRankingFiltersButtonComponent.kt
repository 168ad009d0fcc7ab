/*
 * Draws a compact pill-shaped filters button with a filter icon, the localized filters title and,
 * when count is positive, the count in parentheses. Colours, spacing, corner radius and typography
 * all come from UefaTheme. The caller's modifier is applied first, and the fixed height, clip,
 * background and padding are chained after it.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun PlayerRankingFiltersButtonComponent(modifier: Modifier = Modifier, count: Int = 0) {
    // Clip comes before background so the fill is cut to the rounded shape. Padding comes after
    // background, so the horizontal inset stays inside the filled pill. Height is fixed at 32dp,
    // while the width grows with the content.
    Row(
        modifier = modifier
            .height(32.dp)
            .wrapContentWidth()
            .clip(RoundedCornerShape(UefaTheme.sizes.corners.large))
            .background(UefaTheme.colors.button.background)
            .padding(horizontal = UefaTheme.sizes.spacing.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.round_filter_list), "", modifier = Modifier.size(13.dp),
            tint = UefaTheme.colors.button.content
        )
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
        Text(
            text = stringResource(R.string.player_ranking_filters_title),
            color = UefaTheme.colors.button.content,
            style = UefaTheme.typography.label.copy(fontSize = 14.sp),
        )
        // A zero or negative count hides both the suffix and its spacer; with count = 3 the button
        // reads as the title followed by "(3)".
        if (count > 0) {
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall))
            Text(
                text = "($count)",
                color = UefaTheme.colors.button.content,
                style = UefaTheme.typography.label.copy(fontSize = 14.sp),
            )
        }
    }
}
