/*
 * Provides one reusable composable lambda that renders ToolbarIcon using only its default
 * parameters.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarIcon

internal object ArticleDetailScreenLambda4 {
    val instance: @Composable () -> Unit = { ToolbarIcon() }
}
