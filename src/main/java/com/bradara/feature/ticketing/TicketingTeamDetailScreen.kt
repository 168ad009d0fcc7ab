package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

/**
 * Each of these three lambdas draws the shared Toolbar with default arguments.
 */
private val teamDetailToolbarLambda1: @Composable () -> Unit = {
    Toolbar()
}

private val teamDetailToolbarLambda2: @Composable () -> Unit = {
    Toolbar()
}

private val teamDetailToolbarLambda3: @Composable () -> Unit = {
    Toolbar()
}
