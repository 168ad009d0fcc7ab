/*
 * Immutable snapshot of the paged match list: items, day headers, selection, focus target, a
 * loading state per load direction, error, scroll position and sponsor setup. Changes are made
 * with copy, and withLoadingState routes a load position to its own loading field.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.feature.match.ui.match.data.Header.DateHeader

data class MatchesPagingState(
    val items: List<Item>,
    val dateHeaders: List<DateHeader>,
    val selectedHeaderIndex: Int,
    val itemToFocus: Item?,
    val initialLoadingState: LoadingState,
    val prependLoadingState: LoadingState,
    val appendLoadingState: LoadingState,
    val error: Throwable?,
    val firstVisibleItemIndex: Int,
    val sponsorConfig: Sponsor.Config?
) {

    /**
     * Starting state: nothing loaded, no header selected (-1), and the initial load LOADING while
     * prepend and append stay IDLE.
     */
    constructor() : this(
        items = emptyList(),
        dateHeaders = emptyList(),
        selectedHeaderIndex = -1,
        itemToFocus = null,
        initialLoadingState = LoadingState.LOADING,
        prependLoadingState = LoadingState.IDLE,
        appendLoadingState = LoadingState.IDLE,
        error = null,
        firstVisibleItemIndex = 0,
        sponsorConfig = null
    )

    /**
     * The when is used as an expression with no else branch, so every DataPosition value must be
     * covered here for this to compile.
     */
    fun withLoadingState(dataPosition: DataPosition, newState: LoadingState): MatchesPagingState {
        return when (dataPosition) {
            DataPosition.PREPEND -> copy(prependLoadingState = newState)
            DataPosition.INITIAL -> copy(initialLoadingState = newState)
            DataPosition.APPEND -> copy(appendLoadingState = newState)
        }
    }

}
