/*
 * Lays out the home feed screen by filling a full-size Box with HomeFeedScreenLayout and giving it
 * three composable slots: the cards list, the banner and the title. All three slots read
 * feedState, and the cards and banner slots share viewModel.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.bradara.feature.podcast.presentation.AudioShowViewModel

@Composable
fun HomeFeedScreenContent(
    feedState: State<*>,
    onItemClick: Function2<*, *, *>,
    selectedState: State<*>,
    viewModel: HomeFeedV2ViewModel,
    listState: State<*>,
    bannerState: State<*>,
    audioShowViewModel: AudioShowViewModel,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        HomeFeedScreenLayout(
            Modifier.fillMaxSize(),
            { HomeFeedCardsContent(feedState, onItemClick, selectedState, viewModel, listState) },
            { HomeFeedBannerContent(bannerState, viewModel, audioShowViewModel, feedState) },
            { HomeFeedTitleContent(feedState) },
        )
    }
}
