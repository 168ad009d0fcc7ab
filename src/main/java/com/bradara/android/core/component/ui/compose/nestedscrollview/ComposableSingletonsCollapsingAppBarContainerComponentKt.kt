/*
 * Three shared composable lambdas that take a progress Float and emit no UI.
 */
package com.bradara.android.core.component.ui.compose.nestedscrollview

import androidx.compose.runtime.Composable

/**
 * Progress is ignored, so every value renders nothing.
 */
internal val lambda1: @Composable (progress: Float) -> Unit = { }

internal val lambda2: @Composable (progress: Float) -> Unit = { }

internal val lambda3: @Composable (progress: Float) -> Unit = { }
