/*
 * Clears the pending focus item in the published paging state.
 */
package com.bradara.android.core.ui.matches.data

internal suspend fun FixturesAndResultScreenDataContainer.clearItemToFocus() {
    pagingState.emit(pagingState.value.copy(itemToFocus = null))
}
