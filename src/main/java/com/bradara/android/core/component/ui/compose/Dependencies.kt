/*
 * Groups the theming, UI resource and navigation objects that composables need into one immutable
 * value, so they can be passed down the composition together.
 */
package com.bradara.android.core.component.ui.compose

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

data class Dependencies(
    val themeProvider: ThemeProvider,
    val uiResources: UefaUiResourcesProvider<*>,
    val competitionThemeFactory: CompetitionTheme.Factory,
    val globalNavigationActions: GlobalNavigationActions,
)
