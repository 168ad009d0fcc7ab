/*
 * Renders the match detail body from a state holder: Error shows an error view, Success shows the
 * tabbed Content, and Loading or any other state adds nothing in the branch. For Success, Content
 * gets handler objects built around the shared view model for tab, login, tracking and video
 * events, while the caller's callbacks pass straight through. A delayed loading indicator is
 * composed after the branch in every case.
 */
package com.bradara.feature.match.presentation.center

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.uel.R

class MatchDetailScreenBody(
    val uiState: State<UIState<MatchDetailUiState>>,
    val selectedTab: Int,
    val fragmentManager: FragmentManager,
    val viewModel: MatchDetailScreenViewodel,
    val tabContent: @Composable (FragmentManager, Fragment, Tab) -> Unit,
    val onBackClick: () -> Unit,
    val onTabSelected: (Int) -> Unit,
    val onRetry: () -> Unit,
    val onNavigate: (String) -> Unit,
    val onPlayerStateChanged: (PlayerState) -> Unit,
    val onVideoLinkClick: (PlayerState) -> Unit
) {
    /**
     * Silences the lint naming check that a lowercase composable name, here the operator invoke,
     * would otherwise raise.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        // Reads the state once. The error view always fills the screen and shows only the generic
        // something-went-wrong string.
        when (val s = uiState.value) {
            is UIState.Loading -> {}
            is UIState.Error -> AppErrorComponent(
                Modifier.fillMaxSize(),
                AppErrorData(ComposeStringBuilder(R.string.something_went_wrong_error_message))
            )
            is UIState.Success -> {
                val state = s.value
                // Content gets two tab values: selectedTab from the caller and matchHeaderTab from
                // the state's selected header tab. PlayerStateHandler wraps onVideoLinkClick, so
                // each logged player state is also forwarded to it.
                Content(
                    state = state,
                    selectedTab = selectedTab,
                    fragmentManager = fragmentManager,
                    containerId = viewModel.containerId,
                    matchHeaderTab = state.matchHeader.selectedTab.tab,
                    tabContent = tabContent,
                    onTabPageClick = TabPageHandler(viewModel),
                    onBackClick = onBackClick,
                    onTabSelected = onTabSelected,
                    onRetry = onRetry,
                    onSelectTab = SelectTabHandler(viewModel),
                    onTrackTabSelected = TrackTabSelectedHandler(viewModel),
                    onLoginClick = LoginClickHandler(viewModel),
                    onNavigate = onNavigate,
                    onUpdateVideoPosition = UpdateVideoPositionHandler(viewModel),
                    onVideoStateChanged = onPlayerStateChanged,
                    onLogVideoEvent = PlayerStateHandler(viewModel, onVideoLinkClick)
                )
            }
            else -> {}
        }
        // Placed outside the branch so it is composed in every state, getting true only while the
        // state is Loading.
        DelayedLoadingIndicator(uiState.value is UIState.Loading)
    }
}
