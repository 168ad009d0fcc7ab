package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Shared divider lambda, tinted with the theme colour, for a TabRow's divider slot.
 */
val tabRowDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(color = Theme.colors.neutral.ui02)
}
