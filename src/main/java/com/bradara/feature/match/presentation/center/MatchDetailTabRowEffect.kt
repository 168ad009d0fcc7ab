package com.bradara.feature.match.presentation.center

import android.content.Context
import timber.log.Timber

/**
 * Clears the minimum tab width of scrollable tab rows through reflection.
 */
fun setScrollableTabRowMinimumTabWidth(context: Context) {
    // Any failure to find or write the field is caught and logged, and the tab row then keeps its
    // default minimum width.
    try {
        val minimumTabWidthField = Class.forName("androidx.compose.material.TabRowKt")
            .getDeclaredField("ScrollableTabRowMinimumTabWidth")
        minimumTabWidthField.isAccessible = true
        minimumTabWidthField.set(context, 0f)
    } catch (e: Exception) {
        Timber.e("Component not found")
    }
}
