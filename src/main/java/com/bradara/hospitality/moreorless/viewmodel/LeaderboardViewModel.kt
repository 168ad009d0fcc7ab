/*
 * Loads leaderboard pages from BackendInterface in viewModelScope coroutines. Both loaders share
 * one page counter, where 0 means no more pages, and one generation number that each reset raises
 * so stale responses are dropped. data holds only the latest page's items.
 */
package com.bradara.hospitality.moreorless.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.hospitality.moreorless.api.BackendInterface
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {
    val data: MutableLiveData<List<Any>> by lazy { MutableLiveData<List<Any>>() }
    val page: MutableLiveData<Int> by lazy { MutableLiveData<Int>(1) }

    /**
     * Raised on every reset; a coroutine that finds a different value after its fetch discards its
     * result.
     */
    private var generation = 0

    fun loadMdData(backend: BackendInterface, reset: Boolean) {
        if (reset) {
            page.value = 1
            generation++
        }

        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    // Both values are captured before the suspending fetch, so the check below
                    // compares them with the state at request time.
                    val requested = page.value
                    val gen = generation
                    val data = backend.fetchMdItems(requested).result
                    val items = data?.items
                    // Example: two calls both request page 2. The first result moves page to 3,
                    // and the second sees 2 ≠ 3 and is dropped.
                    if (items != null && gen == generation && requested == page.value) {
                        // An empty page marks the end of the list
                        page.value = if (items.isEmpty()) 0 else page.value!! + 1
                        this@LeaderboardViewModel.data.value = items
                    }
                } catch (e: Exception) {
                    // Failed loads are ignored
                }
            }
        }
    }

    /**
     * Shares page and generation with loadMdData, so without reset it continues from the page the
     * other loader left.
     */
    fun loadVenueData(backend: BackendInterface, reset: Boolean) {
        if (reset) {
            page.value = 1
            generation++
        }

        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    val requested = page.value
                    val gen = generation
                    val data = backend.fetchVenueItems(requested).result
                    val items = data?.items
                    if (items != null && gen == generation && requested == page.value) {
                        page.value = if (items.isEmpty()) 0 else page.value!! + 1
                        this@LeaderboardViewModel.data.value = items
                    }
                } catch (e: Exception) {
                    // Failed loads are ignored
                }
            }
        }
    }
}
