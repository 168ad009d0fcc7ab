/*
 * Holds an immutable snapshot of a paged list: items, headers, the selected header (-1 when none),
 * an item to focus, and one loading state each for the first load, prepending and appending.
 */
package com.bradara.android.core.ui.matchesScreen.data

data class PagingState(
    val items: List<Item> = emptyList(),
    val headers: List<Header> = emptyList(),
    val selectedHeaderIndex: Int = -1,
    val itemToFocus: Item? = null,
    val scrolledInitialComplete: Boolean = false,
    val initialLoadingState: LoadingState = LoadingState.LOADING,
    val prependLoadingState: LoadingState = LoadingState.IDLE,
    val appendLoadingState: LoadingState = LoadingState.IDLE,
    val error: Throwable? = null,
) {

    /**
     * Helper function for updating the loading state for a given data position.
     */
    fun copy(
        dataPosition: DataPosition,
        newState: LoadingState,
    ): PagingState =
        when (dataPosition) {
            // Only the field that matches the position changes; for example, APPEND replaces
            // appendLoadingState and keeps the other two states and all list data as they were.
            DataPosition.INITIAL -> copy(initialLoadingState = newState)
            DataPosition.PREPEND -> copy(prependLoadingState = newState)
            DataPosition.APPEND -> copy(appendLoadingState = newState)
        }
}
