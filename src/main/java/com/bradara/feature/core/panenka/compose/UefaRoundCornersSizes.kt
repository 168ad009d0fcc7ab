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
    /**
     * The radii by the roles the screens name them with.
     */
    val card: Dp get() = s
    val large: Dp get() = l
    val dialog: Dp get() = l
}
