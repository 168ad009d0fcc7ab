/*
 * Draws the theme-dependent pitch image with an optional shadow overlaid near its top. The count
 * passed in selects the shadow drawable.
 */
package com.bradara.gaminghub.predictor.core.ui.card

import androidx.annotation.IntRange
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Pitch(
    @IntRange shadowCount: Int = 0
) {
    Box(
        modifier = Modifier.padding(top = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // The pitch drawable comes from themeDrawables(), so it changes with the active theme.
        Image(
            painter = painterResource(themeDrawables().cardPitch),
            contentDescription = null
        )
        // A count of zero or less draws no shadow. A count of 1 picks shadow_1, and any count of 2
        // or more picks shadow_2, so a count of 5 looks the same as 2.
        if (shadowCount > 0) {
            // The shadow is tinted and pushed 19dp down from the top-center alignment, and it
            // draws above the pitch image.
            Icon(
                painter = painterResource(
                    when (shadowCount) {
                        1 -> R.drawable.gh_predictor_card_shadow_1
                        else -> R.drawable.gh_predictor_card_shadow_2
                    }
                ),
                contentDescription = null,
                modifier = Modifier.offset(x = 0.dp, y = 19.dp),
                tint = Theme.colors.custom().cardShadowOnPitchTint,
            )
        }
    }
}
