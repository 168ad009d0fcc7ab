/*
 * Draws a round badge for a correct or incorrect outcome: a filled circle coloured by the outcome,
 * with a matching icon centred inside, both scaled by StatusSize.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Status(
    modifier: Modifier = Modifier,
    isCorrect: Boolean = true,
    size: StatusSize = StatusSize.NORMAL
) {
    // Circle diameter in dp: SMALL gives 12dp and NORMAL gives 15dp.
    val boxSize = when (size) {
        StatusSize.SMALL -> 12
        StatusSize.NORMAL -> 15
    }
    // The icon keeps roughly the same share of the circle at both sizes: 4.5/12 = 0.375 and 5.7/15
    // = 0.38.
    val iconSize = when (size) {
        StatusSize.SMALL -> 4.5f
        StatusSize.NORMAL -> 5.7f
    }
    Box(
        modifier = modifier
            .size(boxSize.dp)
            .background(
                if (isCorrect) Theme.colors.support.support01 else Theme.colors.support.support04,
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the drawable and the background change with isCorrect, while the tint stays the
        // same; the null contentDescription gives screen readers no label.
        Icon(
            painter = painterResource(if (isCorrect) R.drawable.gh_predictor_ic_correct else R.drawable.gh_predictor_ic_incorrect),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = Theme.colors.neutral.text04
        )
    }
}
