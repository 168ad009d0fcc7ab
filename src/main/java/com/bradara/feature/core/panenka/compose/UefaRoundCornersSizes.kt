package com.bradara.feature.core.panenka.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii in dp; the defaults grow from 2 to 36 dp.
 */
data class UefaRoundCornersSizes(
    val xs2 : Dp = 2.dp,
    val xs  : Dp = 4.dp,
    val s   : Dp = 8.dp,
    val m   : Dp = 10.dp,
    val l   : Dp = 14.dp,
    val xl  : Dp = 20.dp,
    val xl2 : Dp = 28.dp,
    val xl3 : Dp = 36.dp,
) {
    /** Corner radii under the role names that screens use, each a step of the scale. */
    val tabIndicator: Dp get() = xs2
    val compact: Dp get() = xs
    val pollBar: Dp get() = xs
    val scoreBox: Dp get() = xs
    val small: Dp get() = s
    val base: Dp get() = s
    val menu: Dp get() = s
    val cornerRadiusSmall: Dp get() = s
    val medium: Dp get() = m
    val card: Dp get() = m
    val regular: Dp get() = m
    val cornerRadius: Dp get() = m
    val radius: Dp get() = m
    val large: Dp get() = l
    val xLarge: Dp get() = xl
    val pill: Dp get() = xl3
}
