/*
 * Bundles every input of the match detail Content composable into one object that is itself a
 * composable function with no parameters. Callers build it with the UI state, tab and page
 * positions, the fragment manager, the tab fragment factory and the event callbacks. They then
 * hand it on wherever a plain composable lambda is expected, and nothing is transformed on the
 * way.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.match.ui.match.center.models.TabUiModel.Tab

internal class MatchDetailContentLambda(
    val uiState: MatchDetailUiState,
    val tabIndex: Int,
    val fragmentManager: FragmentManager,
    val pageIndex: Int,
    val selectedTab: Tab,
    val tabContentFactory: @Composable (MatchWrapper, Tab) -> Fragment,
    val contentHeader: (String, PlayerDetailParams) -> Unit,
    val onBackClick: () -> Unit,
    val onVideoClick: (String) -> Unit,
    val onRetry: () -> Unit,
    val onPageChanged: (Int) -> Unit,
    val onScrolled: (Float) -> Unit,
    val onClose: () -> Unit,
    val onFavoriteClick: (Boolean) -> Unit,
    val onPlayerSelected: (Long) -> Unit,
    val onLinkClick: (String) -> Unit,
    val onAction: (CtaAction?) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each field goes unchanged to the parameter of the same name, so adding a Content
        // parameter means adding a matching constructor field here.
        Content(
            uiState = uiState,
            tabIndex = tabIndex,
            fragmentManager = fragmentManager,
            pageIndex = pageIndex,
            selectedTab = selectedTab,
            tabContentFactory = tabContentFactory,
            contentHeader = contentHeader,
            onBackClick = onBackClick,
            onVideoClick = onVideoClick,
            onRetry = onRetry,
            onPageChanged = onPageChanged,
            onScrolled = onScrolled,
            onClose = onClose,
            onFavoriteClick = onFavoriteClick,
            onPlayerSelected = onPlayerSelected,
            onLinkClick = onLinkClick,
            onAction = onAction
        )
    }
}
