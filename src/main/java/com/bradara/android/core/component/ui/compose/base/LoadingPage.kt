/*
 * Fills all available space with the theme's primary background and shows the shared loading
 * indicator centered on it, giving a full-page loading screen.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LoadingPage() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = UefaTheme.colors.background.primary), contentAlignment = Alignment.Center
    ) {
        // LoadingProgress fills this box and centers its own indicator.
        LoadingProgress()
    }
}
