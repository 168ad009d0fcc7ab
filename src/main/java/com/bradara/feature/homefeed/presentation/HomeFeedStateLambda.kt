/*
 * Composable body that picks what to show from the current UIState: an error component, a loading
 * indicator, or the feed Content built from the success data. It reads uiState.value each time it
 * is invoked, so every call uses the latest state.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.feature.podcast.presentation.AudioShowViewModel

internal class HomeFeedStateLambda(
    private val uiState: State<UIState<HomeFeedUiState>>,
    private val viewModel: HomeFeedV2ViewModel,
    private val audioShowViewModel: AudioShowViewModel,
    private val listState: State<*>
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Error and Loading ignore any payload and get changed = 0; any other UIState subtype
        // draws nothing.
        when (val state = uiState.value) {
            is UIState.Error -> ErrorStatusComponent(
                composer = composer,
                changed = 0
            )

            is UIState.Loading -> LoadingProgress(
                composer = composer,
                changed = 0
            )

            is UIState.Success -> {
                // The success data, both view models and the list state are forwarded, and the
                // caller's changed flags are replaced with a fixed value.
                Content(
                    state = state.data,
                    viewModel = viewModel,
                    audioShowViewModel = audioShowViewModel,
                    feedState = listState,
                    composer = composer,
                    changed = 584
                )
            }

            else -> Unit
        }
    }
}
