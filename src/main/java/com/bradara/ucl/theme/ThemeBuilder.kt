/*
 * Builds a Theme whose colours and typography come through a ResourcesLocator bound to the given
 * theme identifiers, so their order decides which theme's resources win.
 */
package com.bradara.ucl.theme

import android.content.Context
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaColors
import com.bradara.android.core.theme.compose.UefaSizes
import com.bradara.android.core.theme.compose.UefaTypography
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ThemeBuilder @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun buildTheme(themeIdentifiers: List<String>): Theme {
        val resourcesLocator = ResourcesLocator(context, themeIdentifiers)
        // One UefaSizes instance is both passed to the typography builder and exposed as sizes.
        val uefaSizes = UefaSizes()
        // The property initialisers run once, when this object is created, so other identifiers
        // need a new buildTheme call.
        return object : Theme {
            override var colors: UefaColors = getAppColors(context, resourcesLocator)
            override var typography: UefaTypography = getAppTypography(uefaSizes, resourcesLocator)
            override var sizes: UefaSizes = uefaSizes
        }
    }
}
