package com.bradara.ucl.theme

import com.bradara.android.core.theme.compose.UefaSizes
import com.bradara.android.core.theme.compose.UefaTypography

/**
 * The default text styles on the given sizes, with the competition's bold font as the theme's
 * font resources name it (0 when no theme has one).
 */
fun getAppTypography(sizes: UefaSizes, resourcesLocator: ResourcesLocator): UefaTypography =
    UefaTypography(
        sizes,
        competitionBoldFontId = resourcesLocator.getFontId(ResourcesDefinition.Fonts.competitionBold)
    )
