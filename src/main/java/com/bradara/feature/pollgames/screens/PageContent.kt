/*
 * Holds one page's model, player, visibility flag, index and callbacks, and renders that page.
 * Invoking it hands every stored value unchanged to Page, which lets the page be passed around as
 * a composable value.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable

import com.google.android.exoplayer2.ExoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.ui.models.PageModel

/**
 * Every value is fixed at construction, and invoke reads only these fields. A changed visibility,
 * index or callback therefore takes effect only through a new instance.
 */
internal class PageContent(
    private val state: PollGamesHomeScreenState,
    private val videoManager: VideoPlayerManager,
    private val model: PageModel,
    private val isVisible: Boolean,
    private val player: ExoPlayer,
    private val index: Int,
    private val onPlayerSelected: (String) -> Unit,
    private val onSeek: (Int) -> Unit,
    private val onMatchSelected: (String, Int) -> Unit,
    private val onClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Page gets the same ExoPlayer and VideoPlayerManager references given here, so its
        // playback calls act on those objects.
        Page(
            state = state,
            videoManager = videoManager,
            model = model,
            isVisible = isVisible,
            player = player,
            index = index,
            onPlayerSelected = onPlayerSelected,
            onSeek = onSeek,
            onMatchSelected = onMatchSelected,
            onClick = onClick,
            onRetry = onRetry,
            onDismiss = onDismiss
        )
    }
}
