/*
 * Keeps a single stored composable lambda whose only content is a default ToolbarIcon.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarIcon

internal object ArticleDetailScreenLambda3 {
    val instance: @Composable () -> Unit = { ToolbarIcon() }
}
