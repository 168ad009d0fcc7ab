/*
 * Two top-level composable lambdas: one draws nothing, the other shows the loading progress
 * indicator inside an animated-visibility scope.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.base.LoadingProgress

internal val matchDetailLambda: @Composable () -> Unit = {}

internal val loadingLambda: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingProgress() }
