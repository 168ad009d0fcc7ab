@file:JvmName("UefaSizesKt")

package com.bradara.android.core.theme.compose

/**
 * Returns a new instance of [UefaSizes] initialized with its default values.
 *
 * @return A new [UefaSizes] object with default size tokens.
 */
fun defaultSizes() = UefaSizes()
