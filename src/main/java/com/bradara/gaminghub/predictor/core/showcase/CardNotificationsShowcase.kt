/*
 * Renders CardNotifications inside LocalProviders with the given theme config. Its data is a
 * NotificationsData built from false and an empty list, with no screen and index 0.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.predictor.core.LocalProviders
import com.bradara.gaminghub.predictor.core.screens.predictions.CardNotifications
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun CardNotificationsShowcase(config: ThemeConfig) {
    // LocalProviders receives the config together with null and false, the same arguments the
    // other showcase functions pass.
    LocalProviders(config, null, false) {
        // Every callback is a no-op, so taps do nothing here.
        CardNotifications(
            data = NotificationsData(false, emptyList()),
            onDismiss = {},
            onChecked = {},
            screen = null,
            index = 0,
        )
    }
}
