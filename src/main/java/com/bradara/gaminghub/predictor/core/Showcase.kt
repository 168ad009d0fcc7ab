/*
 * Composes the leagues, notifications and general card showcases one after another, passing each
 * the same theme config.
 */
package com.bradara.gaminghub.predictor.core

import android.os.Bundle

import androidx.compose.runtime.Composable

import com.bradara.gaminghub.predictor.core.showcase.CardLeaguesShowcase
import com.bradara.gaminghub.predictor.core.showcase.CardNotificationsShowcase
import com.bradara.gaminghub.predictor.core.showcase.CardShowcase
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun Showcase(config: ThemeConfig, data: Bundle? = null) {
    CardLeaguesShowcase(config)
    CardNotificationsShowcase(config)
    CardShowcase(config)
}
