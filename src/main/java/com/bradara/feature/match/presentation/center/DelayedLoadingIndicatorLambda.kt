/*
 * Wraps DelayedLoadingIndicator as a composable function object that passes the captured isLoading
 * flag when invoked.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.Composable

internal class DelayedLoadingIndicatorLambda(
    val isLoading: Boolean,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        DelayedLoadingIndicator(isLoading = isLoading)
    }
}
