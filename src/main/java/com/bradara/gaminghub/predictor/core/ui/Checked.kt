/*
 * Draws a fixed 20dp circular badge filled with a theme color, with a small checkmark drawable
 * centred inside it. Caller modifiers are applied ahead of the fixed size and background.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun Checked(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(20.dp)
            .background(Theme.colors.support.support01, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The tint is Color.Unspecified, so the drawable keeps its own colors instead of taking
        // the content color. The null description keeps screen readers from announcing this
        // decorative mark.
        Icon(
            painter = painterResource(id = R.drawable.gh_predictor_ic_checked),
            contentDescription = null,
            modifier = Modifier.size(
                width = 10.dp,
                height = 7.dp,
            ),
            tint = Color.Unspecified,
        )
    }
}
