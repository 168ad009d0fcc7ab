package com.bradara.feature.standings.presentation.details

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

/**
 * A file-level val keeps one lambda instance across every use.
 */
private val toolbarLambda: @Composable () -> Unit = {
    Toolbar()
}
