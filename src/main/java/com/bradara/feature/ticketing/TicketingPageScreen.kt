package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

/**
 * Composable that only draws the shared Toolbar with its default arguments.
 */
private val pageScreenLambda: @Composable () -> Unit = {
    Toolbar()
}
