/*
 * Shows the shared LoadingPage as the podcast loading state. As an AnimatedVisibilityScope
 * extension, it can only be called inside animated visibility content.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.base.LoadingPage

@Composable
public fun AnimatedVisibilityScope.PodcastLoadingIndicator() {
  LoadingPage()
}
