/*
 * Draws a rank badge: a box sized to the rank text, filled with a slanted accent-coloured shape,
 * with the rank text and an optional up or down arrow centred on top. The indicator is first
 * mapped to a drawable. The Canvas then paints the background, and the Row, declared after it in
 * the Box, draws its content above that shape.
 */
package com.bradara.feature.playerranking.ui.card.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.android.core.component.ui.compose.player.RankIndicator
import com.bradara.uel.R

@Composable
fun RankIndicatorComponent(
    rankValue: String,
    indicator: RankIndicator?,
) {
    // An unchanged rank or a null indicator draws no arrow, but the rank text still shows.
    val rankIndicatorIconRes = when (indicator) {
        RankIndicator.UP -> R.drawable.ic_up
        RankIndicator.DOWN -> R.drawable.ic_down
        RankIndicator.EQUAL, null -> null
    }

    val backgroundColor = UefaTheme.colors.background.accent
    // Width grows by 7dp per character of rankValue on a 32dp base, so "12" gives 32 + 14 = 46dp,
    // while the height stays at 23dp.
    Box(
        modifier = Modifier
            .width(32.dp + 7.dp * rankValue.length)
            .height(23.dp),
    ) {
        // The clip rounds only the right-hand corners, using the small radius on top and the
        // medium one at the bottom.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = UefaTheme.sizes.cornerRadius.small,
                        bottomEnd = UefaTheme.sizes.cornerRadius.medium,
                        bottomStart = 0.dp
                    )
                )
        ) {
            // These sizes are in pixels, so the 16f slant below is 16 pixels rather than 16dp.
            val width = size.width
            val height = size.height

            // Trapezoid with a full-width top edge and a bottom edge ending 16 pixels short, so at
            // a width of 120px the bottom-right corner sits at x=104.
            val path = Path().apply {
                moveTo(0f, 0f)
                lineTo(width, 0f)
                lineTo(width - 16f, height)
                lineTo(0f, height)
                close()
            }
            drawPath(path, backgroundColor)
        }

        // Content (Text + optional icon)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AutoDownscaleText(
                text = rankValue,
                textStyle = UefaTheme.typography.labelSmallBold,
                maxLines = 1,
                color = UefaTheme.colors.content.primary,
            )
            // Both spacers stay even without an icon, so the centred group is wider than the text
            // and the text sits left of centre.
            Spacer(
                modifier = Modifier.width(UefaTheme.sizes.spacing.small)
            )
            if (rankIndicatorIconRes != null) {
                Image(
                    painter = drawablePainter(rankIndicatorIconRes),
                    contentDescription = "",
                    modifier = Modifier.size(6.dp)
                )
            }
            Spacer(
                modifier = Modifier.width(UefaTheme.sizes.spacing.extraSmall)
            )
        }
    }
}
