package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.LocalProviders
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun CardNotificationsShowcase(config: ThemeConfig) {
    LocalProviders(config, null, false) {
        // Every callback is a no-op, so taps do nothing here; only the disclaimer text changes
        // what is shown.
        CardNotifications(
            disclaimer = "*Give it a few days and we'll have something sorted. Promise!",
            onNotifyMeClick = {},
            onNotificationCancel = {},
        )
    }
}
