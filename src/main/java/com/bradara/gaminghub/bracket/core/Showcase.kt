/*
 * Entry composable that renders the card showcase using only the supplied theme configuration.
 */
package com.bradara.gaminghub.bracket.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.bracket.core.showcase.CardShowcase
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

@Composable
fun Showcase(
    config: ThemeConfig,
    data: Bundle? = null,
) {
    CardShowcase(config)
}
