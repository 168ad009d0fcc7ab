/*
 * Renders the event companion guides screen from a StateFlow of UIState. The current state picks
 * what is drawn: a progress indicator while loading, an error component, or on success a
 * two-column grid of media cards. Success data is cast to EventCompanionGuidesStateModel, so a
 * Success holding any other type throws ClassCastException. Card clicks are not handled here; the
 * callback is passed unchanged down to every card.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.guides

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.rememberViewInteropNestedScrollConnection
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardComponent
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider

import kotlinx.coroutines.flow.StateFlow

/**
 * Collection runs only while the lifecycle is at least STARTED. Error shows noGuidesText with the
 * default logo, and any other state draws nothing.
 */
@Composable
fun EventCompanionGuidesScreen(
    stateFlow: StateFlow<UIState<*>>,
    noGuidesText: String,
    uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    onCardClick: (VerticalMediaCardModel?) -> Unit
) {
    // Reading value subscribes this composable, so each new state emitted recomposes it and
    // re-runs the when.
    when (val state = stateFlow.collectAsStateWithLifecycle().value) {
        is UIState.Success<*> -> Content(state.data as EventCompanionGuidesStateModel, onCardClick)
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> AppErrorComponent(
            data = AppErrorData(
                title = ComposeStringBuilder(noGuidesText),
                iconResId = (uiResourcesProvider.getDefaultResources() as CoreUiResources).competitionLogoId()
            )
        )

        else -> Unit
    }
}

/**
 * Lays out the guides in a fixed two-column lazy grid; an empty guides list yields an empty grid.
 */
@Composable
private fun Content(model: EventCompanionGuidesStateModel, onCardClick: (VerticalMediaCardModel?) -> Unit) {
    // One modifier instance is shared by every card. With 6 dp on each side, neighbouring cards
    // sit 12 dp apart and outer cards sit 6 dp from the grid edge.
    val itemModifier = Modifier.padding(6.dp)
    // The grid fills all available width and height. The nested scroll connection joins the grid
    // to nested scrolling, with no dispatcher supplied here.
    LazyVerticalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .nestedScroll(connection = rememberViewInteropNestedScrollConnection(), dispatcher = null),
        columns = GridCells.Fixed(count = 2)
    ) {
        // Each guide becomes its own grid item in list order, filled two per row: five guides give
        // three rows, the last holding one card. No keys are given, so each item is identified by
        // its position.
        model.guides.forEach { guideItem ->
            item {
                VerticalMediaCardComponent(
                    model = guideItem,
                    onCardClick = onCardClick,
                    modifier = itemModifier
                )
            }
        }
    }
}
