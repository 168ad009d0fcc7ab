package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.match.ui.match.data.Header

/**
 * Selects a date header, then loads or requests its page and the pages next to it, depending on
 * what is already present.
 */
internal class HeaderLoader(private val container: FixturesAndResultScreenDataContainer, private val header: Header.DateHeader) {

    suspend fun load() {
        val pages = container.loadedPages
        val pagingState = container.pagingState
        // Find the page index containing the specified header
        val page = pages.indexOfFirst { it.dateHeaders.contains(header) }
        // There are two sources here. The *Exists flags come from containsPage, and the has* flags
        // come from loadedPages. A neighbour is requested only when loadedPages has it and
        // containsPage does not.
        val previousPageExists = container.containsPage(page - 1)
        val nextPageExists = container.containsPage(page + 1)
        val hasPreviousPage = pages.getOrNull(page - 1) != null
        val hasNextPage = pages.getOrNull(page + 1) != null

        // The header selection is emitted before any loading, so the selected header changes at
        // once.
        pagingState.emit(
            value = pagingState.value.copy(
                selectedHeaderIndex = pagingState.value.dateHeaders.indexOf(header)
            )
        )

        val item = container.findItemByDate(header.date)

        if (item != null) {
            if (!previousPageExists && hasPreviousPage) {
                // Load the previous page
                container.requestPage(page = page - 1, position = DataPosition.PREPEND)
            }
            if (!nextPageExists && hasNextPage) {
                // Load the next page
                container.requestPage(page = page + 1, position = DataPosition.APPEND)
            }
        } else {
            // The else branch runs when both neighbours or neither pass containsPage. The list is
            // then cleared and rebuilt from this page.
            when {
                previousPageExists && !nextPageExists -> {
                    // Load the current page /all items between previous events and current date/
                    container.getPage(
                        pageIndex = page,
                        position = DataPosition.APPEND,
                        date = header.date
                    )
                }

                nextPageExists && !previousPageExists -> {
                    // Load the current page /all items between current date and next events/
                    container.getPage(
                        pageIndex = page,
                        position = DataPosition.PREPEND,
                        date = header.date
                    )
                }

                else -> {
                    // Reset the list, then load the current page /all items between current date and next events/
                    pagingState.emit(
                        value = pagingState.value.copy(
                            items = emptyList(),
                            initialLoadingState = LoadingState.LOADING,
                            prependLoadingState = LoadingState.IDLE,
                            appendLoadingState = LoadingState.IDLE
                        )
                    )
                    container.getPage(
                        pageIndex = page,
                        position = DataPosition.INITIAL,
                        date = header.date
                    )

                    // Load the previous page
                    container.requestPage(page = page - 1, position = DataPosition.PREPEND)
                    // Load the next page
                    container.requestPage(page = page + 1, position = DataPosition.APPEND)
                }
            }
        }

        // If no item was found before loading, look it up again now that more pages may be loaded
        pagingState.emit(
            value = pagingState.value.copy(itemToFocus = item ?: container.findItemByDate(header.date))
        )
    }
}
