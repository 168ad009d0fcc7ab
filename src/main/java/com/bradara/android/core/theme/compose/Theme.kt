/*
 * Groups the colors, typography and sizes that together make one theme.
 */
package com.bradara.android.core.theme.compose

interface Theme {
    val colors: UefaColors
    val typography: UefaTypography
    val sizes: UefaSizes
}
