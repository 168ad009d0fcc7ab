package com.bradara.feature.standings.presentation.all

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.base.LoadingPage

// Content shown inside AnimatedVisibility while the hub is loading
private val loadingPageLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingPage()
}
