package com.bradara.ucl.ui

import androidx.compose.runtime.Composable
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.podcast.components.MiniPlayerComponent
import com.bradara.feature.podcast.presentation.AudioShowViewModel

/**
 * Shows the podcast mini player inside the current UEFA theme.
 */
@Composable
internal fun InitAudioStreamPlayersContent(activity: MainActivity, viewModel: AudioShowViewModel) {
    // The theme is read on each recomposition instead of being remembered, so the mini player
    // follows the current theme.
    ProvideUefaTheme(activity.themeProvider.theme) {
        MiniPlayerComponent(viewModel)
    }
}
