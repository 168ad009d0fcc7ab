/*
 * Draws a round filled badge in the support05 colour with one fixed icon centred inside. The
 * circle diameter, the icon size and the background opacity all come from the PotMSize value,
 * which defaults to SMALL.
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
fun PotM(
    modifier: Modifier = Modifier,
    size: PotMSize = PotMSize.SMALL,
) {
    // This is the circle diameter. The caller's modifier is applied before this size.
    val potmSize = when (size) {
        PotMSize.XSMALL -> 12.dp
        PotMSize.SMALL -> 15.dp
        PotMSize.NORMAL -> 20.dp
        PotMSize.BIG -> 52.dp
    }

    // The icon is about 55% of the circle for the three smaller sizes, for example 11dp in a 20dp
    // circle. For BIG it is smaller in proportion: 20dp in 52dp, about 38%.
    val iconSize = when (size) {
        PotMSize.XSMALL -> 6.6.dp
        PotMSize.SMALL -> 8.3.dp
        PotMSize.NORMAL -> 11.dp
        PotMSize.BIG -> 20.dp
    }

    // Only the BIG badge has a slightly see-through background, at 90% opacity. All other sizes
    // are fully opaque.
    val alpha = when (size) {
        PotMSize.BIG -> 0.9f
        else -> 1f
    }

    Box(
        modifier = modifier
            .size(potmSize)
            .background(
                Theme.colors.support.support05.copy(alpha = alpha),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(R.drawable.gh_predictor_ic_potm),
            contentDescription = null,
            tint = Theme.colors.neutral.text05
        )
    }
}
