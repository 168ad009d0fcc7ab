/*
 * Renders CardLeagues inside LocalProviders with the given theme config, passing show = false and
 * a click handler that does nothing.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.LocalProviders
import com.bradara.gaminghub.predictor.core.screens.predictions.CardLeagues
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun CardLeaguesShowcase(
    config: ThemeConfig
) {
    LocalProviders(config, null, false) {
        CardLeagues(
            show = false,
            onClick = {}
        )
    }
}
