package com.bradara.android.core.theme.compose

/**
 * The theme used where no competition theme is given: default colours, sizes and typography.
 */
object DefaultThemeProvider : Theme {
    override val colors: UefaColors = defaultColors()
    override val sizes: UefaSizes = defaultSizes()
    override val typography: UefaTypography = defaultTypography(sizes)
}
