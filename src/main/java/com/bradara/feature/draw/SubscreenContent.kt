/*
 * Lays out the draw detail subscreens in a full-size column: a tab row whose titles come from the
 * subscreen list, then the content of the subscreen at viewState.selectedTab. Tab taps reach
 * viewModel.selectTab through TabSelectListener. When the section cannot be displayed, only
 * shouldDelayChild(true) is called.
 */
package com.bradara.feature.draw

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import kotlinx.coroutines.flow.StateFlow

internal class SubscreenContent(
    private val viewState: DrawDetailViewState,
    private val shouldDelayChild: @Composable (Boolean) -> Unit,
    private val subscreens: List<DrawDetailsSubscreen>,
    private val drawDetails: DrawAPIModel,
    private val content: @Composable () -> Unit,
    private val resultLauncher: ActivityResultLauncher<Intent>,
    private val calendarEvents: StateFlow<List<CalendarEvent>>,
    private val onAction: (action: Any) -> Unit,
    private val viewModel: IDrawDetailViewModel
) {
    @Composable
    operator fun invoke() {
        // Neither the tab row nor the inner content is composed while the section is unavailable.
        if (!viewState.ableToDisplayDrawDetailSection) {
            shouldDelayChild(true)
            return
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Titles are mapped one per subscreen, so the tab count equals subscreens.size and tab
            // i names subscreens[i].
            DrawTabRow(
                modifier = Modifier.fillMaxWidth(),
                titleList = subscreens.map { it.stringResId },
                selectedIdx = viewState.selectedTab,
                onTabSelected = TabSelectListener(viewModel),
            )

            // selectedTab must lie in 0 until subscreens.size, or the list lookup throws. With
            // three subscreens and selectedTab 1, the second subscreen's content is shown.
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
