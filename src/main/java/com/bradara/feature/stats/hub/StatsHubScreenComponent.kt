package com.bradara.feature.stats.hub

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

/**
 * Stored composable lambda; call StatsHubToolbar() only from within composition.
 */
val StatsHubToolbar: @Composable () -> Unit = {
    Toolbar()
}
