/*
 * Shows the player-ranking videos for one competition. PlayerRankingVideosScreen asks the view
 * model to load, then watches its UI state. It shows a loading page, the video list through
 * Content, or an error page. Content places the videos in a padded, evenly spaced lazy column and
 * passes a tapped card's id to openVideo.
 */
package com.bradara.feature.playerranking.subscreens.videos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingPage
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.video.VideoCardComponent
import com.bradara.android.core.component.ui.compose.video.VideoCardModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun Content(
    videos: List<VideoCardModel>,
    openVideo: (String) -> Unit
) {
    // Theme spacing is read once and used for both the column's outer padding and the gap between
    // items, so the two stay the same.
    val verticalPadding = UefaTheme.sizes.spacing.vertical
    val horizontalPadding = UefaTheme.sizes.spacing.horizontal

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = horizontalPadding,
            top = verticalPadding,
            end = horizontalPadding,
            bottom = verticalPadding
        ),
        verticalArrangement = Arrangement.spacedBy(verticalPadding)
    ) {
        // Each VideoCardModel becomes one list item. No key is given, so items are identified by
        // their position in the list.
        items(videos) { video ->
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A video whose backgroundImageUrl is null still gets an empty Row, which takes a
                // list slot and its spacing but shows no card.
                video.backgroundImageUrl?.let {
                    VideoCardComponent(
                        model = video,
                        onClick = { openVideo(video.id) },
                    )
                }
            }
        }
    }
}

/**
 * model defaults to a Hilt-provided VideosViewModel. Any IVideosViewModel can be passed in
 * instead, for example in previews or tests.
 */
@Composable
fun PlayerRankingVideosScreen(
    competitionId: String,
    model: IVideosViewModel = hiltViewModel<VideosViewModel>(),
    openVideo: (String) -> Unit
) {
    // Each new state value triggers recomposition; collection runs only while the lifecycle is at
    // least started.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on competitionId, so loading runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(competitionId) {
        model.loadVideos(competitionId)
    }

    // Binding state to the local uiState lets the branches smart cast it, since a delegated
    // property cannot be smart cast.
    when (val uiState = state) {
        is UIState.Loading -> LoadingPage()
        is UIState.Success -> {
            val screenState = uiState.data
            Content(screenState.videos, openVideo)
        }

        is UIState.Error -> {
            // Every error shows the same no-videos message, whatever the failure. The icon comes
            // from the default UI resources cast to CoreUiResources.
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    title = ComposeStringBuilder(
                        LocalContext.current.getString(R.string.player_ranking_no_videos_available)
                    ),
                    iconResId = (LocalDependenciesProvider.current.uiResources.getDefaultResources() as CoreUiResources).errorIcon(),
                )
            )
        }
        else -> {}
    }
}
