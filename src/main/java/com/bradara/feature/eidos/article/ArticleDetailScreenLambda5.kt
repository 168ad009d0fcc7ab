/*
 * Holds one shared composable lambda that renders a ToolbarActionIcon with default arguments,
 * created once and reused.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarActionIcon

internal object ArticleDetailScreenLambda5 {
    val instance: @Composable () -> Unit = { ToolbarActionIcon() }
}
