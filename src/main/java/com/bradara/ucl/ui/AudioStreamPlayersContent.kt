/*
 * Shows the audio player screen inside the app theme, pushed down by the top of the visible window
 * frame of the visible fragment's activity. The offset is read in pixels and converted to dp
 * before it becomes top padding.
 */
package com.bradara.ucl.ui

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.helper.UiHelper
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.podcast.presentation.AudioPlayerScreen
import com.bradara.feature.podcast.presentation.AudioShowViewModel

@Composable
internal fun AudioStreamPlayersContent(
    activity: MainActivity,
    viewModel: AudioShowViewModel,
) {
    ProvideUefaTheme(theme = activity.themeProvider.theme) {
        val visibleFragment = activity.findVisibleFragment()
        // Top of the visible window frame, so the player is laid out below the status bar
        val topPadding = UiHelper.density.run {
            if (visibleFragment?.requireActivity() != null) {
                val rect = Rect()
                visibleFragment.requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
                // rect.top is in pixels; pxToDp converts it before it is used as padding.
                rect.top
            } else {
                // With no visible fragment the offset is 0, so the player starts at the top edge.
                0
            }
        }
        AudioPlayerScreen(
            modifier = Modifier.padding(top = topPadding.pxToDp().dp),
            data = viewModel,
        )
    }
}
