/*
 * Shows an indeterminate circular progress indicator, tinted with the theme's primary foreground
 * color and centered both ways in a column that fills its available space.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Loading circular progress bar.
 *
 * @param modifier Modifier for the root [Column] (Note: Defaults to [Modifier]).
 */
@Composable
fun LoadingProgress(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so the column always expands to the
    // largest size its constraints allow; callers can limit it only through earlier modifiers such
    // as a fixed size.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no progress value, the indicator spins indefinitely.
        CircularProgressIndicator(color = UefaTheme.colors.foreground.primary)
    }
}
