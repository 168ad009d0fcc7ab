/*
 * Keeps one shared composable lambda that draws a Toolbar with its default arguments.
 */
package com.bradara.feature.eidos.gallery.screen

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

internal val toolbarLambda: @Composable () -> Unit = {
    Toolbar()
}
