package com.bradara.android.core.ui.matches.data

/**
 * Emits a copy of the state with only itemToFocus reset to null.
 */
private suspend fun FixturesAndResultScreenDataContainer.nullifyItemToFocus() {
    pagingState.emit(pagingState.value.copy(itemToFocus = null))
}
