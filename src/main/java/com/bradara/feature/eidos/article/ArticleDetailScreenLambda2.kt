/*
 * Holds one shared composable lambda that draws a ToolbarIcon with its default arguments.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarIcon

internal object ArticleDetailScreenLambda2 {
    val instance: @Composable () -> Unit = { ToolbarIcon() }
}
