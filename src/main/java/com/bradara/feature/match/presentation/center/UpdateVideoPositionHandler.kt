/*
 * Writes a playback position in seconds into every YouTube stream of the match header. It replaces
 * the view model's UI state with a copied Success state.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel

/**
 * Handles updating the YouTube video position in the UI state.
 */
class UpdateVideoPositionHandler(private val viewModel: MatchDetailScreenViewodel) : (Float) -> Unit {

    override fun invoke(seconds: Float) {
        val currentState = viewModel.uiStateFlow.value as? UIState.Success<MatchDetailUiState>
        val state = currentState?.data
        // Does nothing unless the current state is Success.
        if (state != null) {
            val header = state.matchHeader
            // Non-YouTube entries stay unchanged. For example, seconds 42.5f sets videoPosition to
            // 42.5 on each YouTube entry.
            val updatedVideos = header.streamingUiModel?.videos?.map { video ->
                if (video is YoutubeStreamUiModel) {
                    video.copy(videoPosition = seconds)
                } else {
                    video
                }
            }
            // If streamingUiModel is null it stays null. If only its video list is null, the copy
            // gets an empty list.
            viewModel.uiStateFlow.value = UIState.Success(
                state.copy(
                    matchHeader = header.copy(
                        streamingUiModel = header.streamingUiModel?.copy(
                            videos = updatedVideos ?: emptyList()
                        )
                    )
                )
            )
        }
    }
}
