/*
 * Draws a small white dot: a 2dp square in the theme's base white with 2dp rounded corners, nudged
 * up by 1dp.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Indicator(modifier: Modifier = Modifier) {
    // The caller's modifier is applied outermost, so any placement it adds wraps the fixed offset,
    // size and background chained here.
    Box(
        modifier = modifier
            .offset(y = (-1).dp)
            .size(2.dp)
            .background(
                color = Theme.colors.base.white,
                shape = RoundedCornerShape(2.dp),
            ),
    )
}
