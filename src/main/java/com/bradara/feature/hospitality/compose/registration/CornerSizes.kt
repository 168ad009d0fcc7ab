package com.bradara.feature.hospitality.compose.registration

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The rounded corners of a pass type item: the first item of the row rounds its start corners,
 * the last its end corners, the ones between none.
 */
enum class CornerSizes(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) {
    START(topStart = 8.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 8.dp),
    END(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 0.dp),
    NONE(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
}
