/*
 * Captures one Content call's UI state, view models, feed state and changed flags, and replays
 * them whenever the lambda is invoked with a composer.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.bradara.feature.podcast.presentation.AudioShowViewModel

/** Re-runs [Content] with its original arguments when its scope recomposes. */
internal class HomeFeedContentLambda(
    private val uiState: HomeFeedUiState,
    private val viewModel: HomeFeedV2ViewModel,
    private val audioShowViewModel: AudioShowViewModel,
    private val feedState: State<*>,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The caller's changed argument is ignored: the stored flags, with their lowest bit set by
        // or 1, go through updateChangedFlags, so every replay sends the same flags whatever the
        // caller passes.
        Content(
            state = uiState,
            viewModel = viewModel,
            audioShowViewModel = audioShowViewModel,
            feedState = feedState,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
