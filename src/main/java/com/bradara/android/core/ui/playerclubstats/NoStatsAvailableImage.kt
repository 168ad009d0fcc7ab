package com.bradara.android.core.ui.playerclubstats

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.hilt.CoreUiResources

/**
 * The "no stats available" picture of the current theme's core UI resources; null when the
 * provided resources are not the core ones.
 */
val noStatsAvailableImageId: Int?
    @Composable
    get() = (LocalDependenciesProvider.current.uiResources.getDefaultResources() as? CoreUiResources)
        ?.noStatsAvailableImageId()
