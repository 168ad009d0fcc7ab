/*
 * Draws a rank badge: a filled shape whose right edge slants inward toward the bottom, with the
 * rank text and a direction icon centred on top. The enum chooses the icon, and the badge width
 * comes from the text length. The Canvas and the Row share one Box, and the Row is declared
 * second, so it draws over the shape.
 */
package com.bradara.android.core.component.ui.compose.player

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * Direction of rank change. Each value maps to exactly one drawable in the composable below.
 */
enum class RankIndicator {
    UP,
    DOWN,
    EQUAL,
}

@Composable
fun RankIndicator(rankValue: String, rankIndicator: RankIndicator) {
    // Qualified names keep the enum apart from this composable of the same name. The when is an
    // exhaustive expression, so adding an enum value will not compile until it is given an icon
    // here.
    val icon = when (rankIndicator) {
        com.bradara.android.core.component.ui.compose.player.RankIndicator.EQUAL -> R.drawable.ic_equal
        com.bradara.android.core.component.ui.compose.player.RankIndicator.UP -> R.drawable.ic_up
        com.bradara.android.core.component.ui.compose.player.RankIndicator.DOWN -> R.drawable.ic_down
    }

    val uefaTheme = UefaTheme
    val characterWidth = 7.dp
    // The height is fixed, so only the width adapts to the content.
    val height = 23.dp

    val shapeBackGroundColor = uefaTheme.colors.data.data02
    // Width grows with the number of characters in the rank value
    val width = characterWidth * rankValue.length + 32.dp

    Box(
        modifier = Modifier
            .width(width)
            .height(height),
    ) {
        // Only the end corners are rounded, 4.dp at the top and 8.dp at the bottom. The clip
        // applies to what this Canvas draws.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topEnd = 4.dp,
                        bottomEnd = 8.dp
                    )
                )
        ) {
            // Canvas sizes are in pixels, so arrowWidth is 16 raw pixels, not dp. For example, a
            // 46.dp badge at density 2 is 92px wide, and its bottom edge ends at 76px.
            val arrowWidth = 16f
            val canvasWidth = size.width
            val canvasHeight = size.height
            val mainContentWidth = canvasWidth - arrowWidth

            // The top edge spans the full width, but the bottom edge stops arrowWidth short. This
            // makes the right side slant from the top-right corner down and to the left.
            val path = Path().apply {
                moveTo(0f, 0f) // Starting point
                lineTo(canvasWidth, 0f) // Top edge
                lineTo(mainContentWidth, canvasHeight) // Angled to create arrow shape
                lineTo(0f, canvasHeight) // Bottom edge
                close()
            }

            drawPath(
                path = path,
                color = shapeBackGroundColor,
            )
        }

        // Centring places the text and icon as one group across the whole badge width, including
        // the slanted part.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // maxLines = 1 keeps the rank on one line within the fixed-height badge.
            AutoDownscaleText(
                text = rankValue,
                textStyle = uefaTheme.typography.xs_110_SystemBold,
                maxLines = 1,
                color = uefaTheme.colors.neutrals.text01,
            )

            // The start padding separates the icon from the rank text. The end padding keeps it
            // off the badge's right edge.
            Image(
                painter = drawablePainter(icon),
                contentDescription = "",
                modifier = Modifier.padding(
                    start = uefaTheme.sizes.spacing.xs2,
                    end = uefaTheme.sizes.spacing.xs3
                )
            )
        }
    }
}
