/*
 * Holds the composable lambda that draws the default toolbar.
 */
package com.bradara.feature.draw

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar

val toolbarComposable: @Composable () -> Unit =     {
    Toolbar()
}
