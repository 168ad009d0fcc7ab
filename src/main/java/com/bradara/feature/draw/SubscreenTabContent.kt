/*
 * Draws a tab row above the content of the subscreen picked by viewState.selectedTab, or only
 * calls shouldDelayChild(true) while the detail section cannot be displayed. The column wraps its
 * content rather than filling the screen. Tab taps reach viewModel.selectTab through
 * SubscreenTabSelectListener, and onAction takes Item values.
 */
package com.bradara.feature.draw

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import kotlinx.coroutines.flow.StateFlow

internal class SubscreenTabContent(
    private val viewState: DrawDetailViewState,
    private val shouldDelayChild: @Composable (Boolean) -> Unit,
    private val subscreens: List<DrawDetailsSubscreen>,
    private val drawDetails: DrawAPIModel,
    private val content: @Composable () -> Unit,
    private val resultLauncher: ActivityResultLauncher<Intent>,
    private val calendarEvents: StateFlow<List<CalendarEvent>>,
    private val onAction: (action: Item) -> Unit,
    private val viewModel: IDrawDetailViewModel
) {
    @Composable
    operator fun invoke() {
        // Returning here keeps the tab row and content out of composition while the flag is false.
        if (!viewState.ableToDisplayDrawDetailSection) {
            shouldDelayChild(true)
            return
        }

        Column {
            DrawTabRow(
                modifier = Modifier.fillMaxWidth(),
                titleList = subscreens.map { it.stringResId },
                selectedIdx = viewState.selectedTab,
                onTabSelected = SubscreenTabSelectListener(viewModel),
            )

            // The subscreen lookup uses the same index as the highlighted tab, so it must be below
            // subscreens.size or the call throws.
            ContentInnerComponent(
                drawDetails = drawDetails,
                content = content,
                shouldDelayChild = shouldDelayChild,
                selectedTab = subscreens[viewState.selectedTab],
                resultLauncher = resultLauncher,
                calendarEvents = calendarEvents,
                onAction = onAction
            )
        }
    }
}
