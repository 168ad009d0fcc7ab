/*
 * Holds one shared composable lambda that draws nothing.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable

internal object ArticleDetailScreenLambda1 {
    val instance: @Composable () -> Unit = {}
}
