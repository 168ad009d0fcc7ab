/*
 * Wraps a home-feed card model and its two view models in a composable invoker, so calling it
 * inside a composition renders the Card composable for that model.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composable
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel

class CardContent(
    private val cardUiModel: HomeFeedCardUiModel,
    private val viewModel: HomeFeedV2ViewModel,
    private val audioShowViewModel: AudioShowViewModel
) {
    @Composable
    operator fun invoke() {
        Card(
            model = cardUiModel,
            viewModel = viewModel,
            audioShowViewModel = audioShowViewModel
        )
    }
}
