package com.bradara.gaminghub.ui.shared.theme.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes from the smallest (XS2) to the largest (l).
 */
data class Shapes(
    val XS2: RoundedCornerShape = RoundedCornerShape(2.dp),
    val XS: RoundedCornerShape = RoundedCornerShape(4.dp),
    val s: RoundedCornerShape = RoundedCornerShape(6.dp),
    val m: RoundedCornerShape = RoundedCornerShape(8.dp),
    val l: RoundedCornerShape = RoundedCornerShape(12.dp)
)
