/*
 * Holds every argument of MatchDetailScreen in one object whose composable invoke calls
 * MatchDetailScreen with exactly those values. A single instance can therefore be kept and invoked
 * to compose the screen from the same inputs.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

class MatchDetailScreenRestart(
    val title: String,
    val fragmentManager: FragmentManager,
    val viewModel: MatchDetailScreenViewodel,
    val tabContent: @Composable (FragmentManager, Fragment, Tab) -> Unit,
    val onBackClick: () -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onRetry: () -> Unit,
    val onNavigate: (String) -> Unit,
    val selectedTab: Int,
    val onPlayerStateChanged: (PlayerState) -> Unit,
    val onVideoLinkClick: (PlayerState) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Each stored property is forwarded by name and unchanged, with no defaults or conversion
        // applied here.
        MatchDetailScreen (
            title = title,
            fragmentManager = fragmentManager,
            viewModel = viewModel,
            tabContent = tabContent,
            onBackClick = onBackClick,
            onTabSelected = onTabSelected,
            onRetry = onRetry,
            onNavigate = onNavigate,
            selectedTab = selectedTab,
            onPlayerStateChanged = onPlayerStateChanged,
            onVideoLinkClick = onVideoLinkClick
        )
    }
}
