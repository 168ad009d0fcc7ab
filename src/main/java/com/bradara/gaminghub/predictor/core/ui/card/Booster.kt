/*
 * Draws the booster card face: a circular badge holding a glow image and a tinted booster icon,
 * with a tinted shadow below it and fixed spacers around both. It emits sibling elements without a
 * wrapping layout, so the caller's layout stacks them.
 */
package com.bradara.gaminghub.predictor.core.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Booster() {
    Spacer(Modifier.size(8.dp))
    // The glow image is declared first, so the tinted icon draws over it, and both are centered in
    // the 108dp circle.
    Box(
        modifier = Modifier
            .size(108.dp)
            .background(Theme.colors.custom().booster, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.gh_predictor_card_booster_glow),
            contentDescription = null
        )
        Icon(
            painter = painterResource(R.drawable.gh_predictor_card_booster),
            contentDescription = null,
            tint = Theme.colors.custom().boosterCompl
        )
    }
    Spacer(Modifier.size(10.dp))
    Icon(
        painter = painterResource(R.drawable.gh_predictor_card_booster_shadow),
        contentDescription = null,
        tint = Theme.colors.custom().cardMainShadowTint,
    )
    // The total vertical footprint is 8 + 108 + 10 + the shadow's height + 22 dp.
    Spacer(Modifier.size(22.dp))
}
