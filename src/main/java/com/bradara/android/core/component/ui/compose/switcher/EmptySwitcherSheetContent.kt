/*
 * Supplies one shared composable lambda that emits nothing in a ColumnScope, for sheet slots that
 * need no content.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Empty sheet content lambda.
 */
@Suppress("FunctionName")
internal object EmptySwitcherSheetContent {
    /**
     * Built once when the object initialises, so every caller gets the same instance.
     */
    val instance: @Composable (ColumnScope.() -> Unit) = {

    }
}
