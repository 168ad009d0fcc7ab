/*
 * Defines the contract for a fixtures-and-results screen's state holder: one paging state flow
 * plus actions for refresh, paging, header clicks, long clicks and favourite checks.
 */
package com.bradara.feature.match.presentation.matches

import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchesPagingState

import kotlinx.coroutines.flow.MutableStateFlow

interface IFixturesAndResultsViewModel {
    /**
     * Exposed as a mutable flow, so holders of this interface can set the paging state directly as
     * well as observe it.
     */
    val uiState: MutableStateFlow<MatchesPagingState>

    fun refresh()
    fun saveFirstVisibleItemIndex(index: Int)
    fun onHeaderClicked(item: Header.DateHeader)
    fun prependPage(item: Item)
    fun appendPage(item: Item)
    fun isFavourite(matchId: String): Boolean
    fun onItemLongClick(item: Item)
}
