/*
 * Loads leaderboard pages from the API into Compose-observable state: the growing row list, a
 * block of rows around the user, a selector-disable flag, the next-page cursor and a calculating
 * flag. Each load call launches a coroutine and requests the page after the stored pagination's
 * current page. It appends the returned items and then either fills or drops the nearby block.
 * Passing paginate as true empties all three collections first, so that request goes out without a
 * page number.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.api.Resource
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.Pagination
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {

    val list = mutableStateListOf<LeaderboardItem>()
    val nearby = mutableStateListOf<LeaderboardItem>()
    var disableSelector by mutableStateOf(false)
        private set
    var pagination by mutableStateOf<Pagination?>(null)
        private set
    var isCalculating by mutableStateOf(false)
        private set

    fun load(
        api: API,
        id: Int,
        type: League.Type,
        matchDayId: Int,
        paginate: Boolean = false
    ) {
        if (paginate) {
            list.clear()
            nearby.clear()
            // With pagination null, the request below sends page as null.
            pagination = null
        }
        viewModelScope.launch {
            // A matchDayId of zero or below is sent as null; page is currentPage plus one, for
            // example 3 after page 2.
            when (val data = api.leaderboard(
                id,
                type,
                if (matchDayId > 0) matchDayId else null,
                page = pagination?.currentPage?.plus(1)
            )) {
                is Resource.Success -> data.data?.let {
                    // A null flag counts as false.
                    isCalculating = it.isCalculatingLeaderboard == true
                    list += it.items
                    if (nearby.isNotEmpty()) {
                        // Drop the nearby block once the loaded list reaches the user's own position
                        if ((list.last().position
                                ?: 0) >= (nearby.firstOrNull { it.isSelf() }?.position ?: 0)
                        ) {
                            // Missing positions count as 0; for example, a last loaded position of
                            // 50 against a self position of 48 clears the block.
                            nearby.clear()
                        }
                    } else {
                        // Runs whenever the block is empty, including a page after the block was
                        // cleared.
                        nearby.addAll(it.leaderboardNearby)
                    }
                    // A null flag from the server keeps the previous value.
                    disableSelector = it.disableMatchDaySelector ?: disableSelector
                    // Stored only while the current page is not the last, so after the last page
                    // the next call sends page as null.
                    pagination = data.meta?.pagination?.takeIf { it.currentPage != it.lastPage }
                }

                is Resource.Error -> {
                }
            }
        }
    }
}
