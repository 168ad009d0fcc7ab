package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import kotlinx.coroutines.flow.collectLatest

/**
 * On Video Card Clicked. Whenever the config flow emits true, hides the login widget
 * on all video cards and opens the video.
 *
 * @receiver HomeFeedV2ViewModel
 * @param trackingId the tracking identifier
 * @param trackingName the tracking name
 * @param trackingSource the tracking source
 * @param trackingLocation the tracking location
 * @param trackingTags the tracking tags
 */
suspend fun HomeFeedV2ViewModel.onVideoCardClicked(
    trackingId: String,
    trackingName: String,
    trackingSource: String,
    trackingLocation: String,
    trackingTags: List<String>,
) {
    // collectLatest suspends for as long as the config flow runs. Every true emission hides the
    // widget and opens the video again. A new emission cancels any unfinished work from the
    // previous one.
    config.fetchConfig().collectLatest {
        // A false emission changes nothing and opens no video.
        if (it) {
            (mutableCardsState.value as? UIState.Success<HomeFeedUiState>)?.data?.let { state ->
                val uiModels =
                    state.cards
                        .map { model ->
                            if (model is HFVideoCardUiModel) {
                                // The login widget is hidden on every video card, not just the one
                                // tapped.
                                val videoCardUiModel = model.videoCardUiModel
                                model.copy(
                                    videoCardUiModel =
                                        videoCardUiModel.copy(
                                            videoTitleModel =
                                                videoCardUiModel.videoTitleModel.copy(
                                                    showLoginButton = false,
                                                ),
                                        ),
                                )
                            } else {
                                model
                            }
                        }

                mutableCardsState.tryEmit(
                    UIState.Success(
                        state.copy(
                            cards = uiModels,
                        ),
                    ),
                )

                // The video opens only when the cards state is Success, and only after the updated
                // cards have been emitted.
                cardsOpenersService.openVideoPlayer(
                    id = trackingId,
                    title = trackingName,
                    competitionId = trackingSource,
                    pillText = trackingLocation,
                    playlistVideoIds = trackingTags,
                )
            }
        }
    }
}
