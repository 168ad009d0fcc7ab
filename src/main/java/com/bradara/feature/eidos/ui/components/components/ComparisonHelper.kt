/*
 * Formats an optional stat value: a dash for null, no decimals when whole.
 */
package com.bradara.feature.eidos.ui.components.components

object ComparisonHelper {
    fun formatStatValue(value: Float?): String = value?.let {
        if (it % 1.0 != 0.0) "%s".format(it) else "%.0f".format(it)
    } ?: "-"
}
