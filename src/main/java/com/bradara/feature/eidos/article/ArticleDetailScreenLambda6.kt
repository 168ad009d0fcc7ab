/*
 * Holds one shared composable lambda with an empty body, so it draws nothing.
 */
package com.bradara.feature.eidos.article

import androidx.compose.runtime.Composable

internal object ArticleDetailScreenLambda6 {
    val instance: @Composable () -> Unit = {  }
}
