/*
 * Renders the event companion matches screen from a StateFlow of UIState. Loading shows a progress
 * indicator and errors show an error status. Success casts its data to
 * EventCompanionMatchesStateModel and hands it to Content. Content shows an empty message when
 * there are no rows. Otherwise it shows a lazy list of group titles and match rows, and scrolls to
 * the model's scrollTo index whenever that value changes.
 */
package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.rememberViewInteropNestedScrollConnection
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.base.HeaderLargeTitle
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemWithGroupHeaderComponent

import kotlinx.coroutines.flow.StateFlow

@Composable
fun EventCompanionMatchesScreen(
    state: StateFlow<UIState<*>>,
    uiResourceProvider: UefaUiResourcesProvider<*>
) {
    // Collection follows the lifecycle, so emissions are not collected while the owner is below
    // the started state; each new value recomposes the when below.
    val uiStateValue by state.collectAsStateWithLifecycle()
    when (val screenState = uiStateValue) {
        is UIState.Success<*> -> {
            // The payload must be an EventCompanionMatchesStateModel; a Success carrying any other
            // type makes this cast throw ClassCastException during composition.
            Content(
                model = screenState.data as EventCompanionMatchesStateModel,
                uiResources = uiResourceProvider
            )
        }

        is UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Error -> {
            ErrorStatusComponent()
        }
    }
}

@Composable
private fun Content(
    model: EventCompanionMatchesStateModel,
    uiResources: UefaUiResourcesProvider<*>
) {
    // An empty row list takes precedence over scrollTo: no list is built, so any scroll target is
    // ignored. The translated empty message is shown with the error icon from the default
    // resources.
    if (model.items.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AppErrorComponent(
                modifier = Modifier.fillMaxSize(),
                data = AppErrorData(
                    title = ComposeStringBuilder(model.translations.emptyMessage),
                    iconResId = (uiResources.getDefaultResources() as CoreUiResources).errorIcon()
                )
            )
        }
    } else {
        val listState = rememberLazyListState()
        // Keyed on scrollTo, so the jump runs on first composition and again only when the index
        // changes. For example, scrollTo = 3 puts the fourth row, counting group titles, at the
        // top, while null does nothing.
        LaunchedEffect(model.scrollTo) {
            model.scrollTo?.let { scrollTo ->
                listState.scrollToItem(scrollTo, scrollOffset = 0)
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(connection = rememberViewInteropNestedScrollConnection())
        ) {
            // Rows are looked up by position, so list indexes and scrollTo count group titles and
            // match rows alike.
            items(count = model.items.size) { index ->
                when (val item = model.items[index]) {
                    is EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem ->
                        HeaderLargeTitle(title = item.title)

                    is EventCompanionMatchesScreenItem.EventCompanionMatchItem ->
                        MatchItemWithGroupHeaderComponent(
                            theme = item.matchItem.theme,
                            item = item.matchItem,
                            header = item.headerItem,
                            index = 1,
                            isFullBleed = false,
                            translations = model.translations,
                            isHeaderVisible = item.shouldDisplayRoundName
                        )

                    else -> Unit
                }
            }
        }
    }
}
