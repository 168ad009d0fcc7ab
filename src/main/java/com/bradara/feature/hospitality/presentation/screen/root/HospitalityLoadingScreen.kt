/*
 * Shows only a loading progress indicator, as an extension on an animated visibility scope for a
 * navigation destination.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.bradara.android.core.component.ui.compose.base.LoadingProgress

@Composable
internal fun AnimatedVisibilityScope.HospitalityLoadingScreen(entry: NavBackStackEntry) {
    LoadingProgress()
}
