/*
 * Builds the leaderboard list by adding rows to a LazyListScope in a fixed order: an optional
 * sticky header, an optional match-day selector, column titles, the main list rows, a pagination
 * item, then the nearby rows. All data is read from LeaderboardViewModel and the passed-in state
 * each time invoke runs. The selector writes the chosen id back into the shared matchDayId state.
 * The pagination item logs an event and then calls the load callback.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.screens.leagues.Note
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.LeaderboardViewModel

/**
 * Implements (LazyListScope) -> Unit, so an instance can be passed directly as the content lambda
 * of a lazy list.
 */
private class LeaderboardContent(
    private val leaderboardViewModel: LeaderboardViewModel,
    private val matchDayId: MutableIntState,
    private val matchDays: State<List<MatchDay>>,
    private val openH2h: (id: Int) -> Unit,
    private val context: Context,
    private val localParams: Params,
    private val screen: Screen,
    private val screenParams: () -> Array<Pair<TrackingParam, String>>,
    private val load: (replace: Boolean) -> Unit,
) : (LazyListScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        // The header is always added, but it stays empty unless isCalculating is true, so Note
        // shows only while the view model reports a calculation.
        stickyHeader {
            if (leaderboardViewModel.isCalculating) {
                Note()
            }
        }

        item {
            // The item is always added; disableSelector only decides whether it draws anything.
            if (!leaderboardViewModel.disableSelector) {
                Box(Modifier.padding(16.dp, 20.dp, 16.dp, 10.dp)) {
                    Selector(
                        list = matchDays.value,
                        selected = matchDayId.intValue,
                        onSelect = { matchDayId.intValue = it },
                    )
                }
            }
        }

        item { ColumnTitle() }

        // The row count is the list size read when invoke runs; each Item gets its index plus the
        // whole list.
        items(leaderboardViewModel.list.size) {
            Item(
                index = it,
                items = leaderboardViewModel.list,
                openH2H = openH2h,
            )
        }

        item {
            with(leaderboardViewModel.pagination) {
                More(pagination = this) {
                    // screenParams is called on each click, and the spread operator passes its
                    // array as the vararg params.
                    trackEvent(
                        context = context,
                        localParams = localParams,
                        screen = screen,
                        event = Event.LeaderboardMore,
                        params = *screenParams(),
                    )
                    // Passes false for replace, after the event has been tracked.
                    load(false)
                }
            }
        }

        // Nearby rows come after the pagination item, so loading more pages adds rows above them.
        items(leaderboardViewModel.nearby.size) {
            Item(
                index = it,
                items = leaderboardViewModel.nearby,
                openH2H = openH2h,
            )
        }
    }
}
