@file:JvmName("UefaTypographyKt")

package com.bradara.android.core.theme.compose

/**
 * Returns the typography with every text style at its default, measured by the given [sizes].
 */
fun defaultTypography(sizes: UefaSizes) = UefaTypography(sizes)
