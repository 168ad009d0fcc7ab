/*
 * Pages through two backend leaderboards and publishes each fetched page through LiveData along
 * with the next page number. Each load call reads the current page and fetches it in
 * viewModelScope. It applies the result only if no reset or other load has changed the page or
 * generation in the meantime. An empty page sets the page to 0, which blocks further loads until a
 * reset. Both loaders share data, page and generation, so switching between them without reset
 * continues from the other list's page number.
 */
package com.bradara.uclmoreorless.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.uclmoreorless.api.BackendInterface
import com.bradara.uclmoreorless.api.model.Items
import com.bradara.uclmoreorless.api.model.Leaderboard
import com.bradara.uclmoreorless.api.model.Response
import kotlinx.coroutines.launch

class LeaderboardViewModel : ViewModel() {

    private val data by lazy {
        MutableLiveData<List<Leaderboard>>()
    }

    private val page by lazy {
        MutableLiveData(1)
    }

    /**
     * Incremented on every reset so replies to requests launched before the reset fail the
     * generation check and are dropped.
     */
    private var generation = 0

    fun getNewData(): LiveData<List<Leaderboard>> {
        return data
    }

    fun getPage(): LiveData<Int> {
        return page
    }

    fun loadMdData(api: BackendInterface, reset: Boolean = false) {
        if (reset) {
            page.value = 1
            generation++
        }
        // Page 0 means the list is exhausted; the non-null assertion holds because page starts at
        // 1 and is only ever set to Int values.
        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    // These values are captured before the request suspends so the reply can be
                    // checked for staleness. For example, if page 3 is requested and a reset then
                    // sets page 1 and generation 1, the page-3 reply still carries generation 0
                    // and is discarded.
                    val requested = page.value
                    val gen = generation
                    val response = api.mdLeaderboard(requested)
                    try {
                        val items = response.data?.items
                        if (items != null && gen == generation && requested == page.value) {
                            // An empty page ends the list; page 0 stops further loading
                            page.value = when (items.isEmpty()) {
                                true ->0
                                false -> page.value!! + 1
                            }
                            // Replaces the published list with just this page's items rather than
                            // adding to earlier pages.
                            data.value = items
                        }
                    }
                    catch (e : Exception){
                        // Malformed responses are ignored
                    }

                } catch (e: Exception){
                    // Request failures are ignored
                }
            }
        }

    }

    /**
     * Follows the same steps as loadMdData but calls venueLeaderboard, sharing its page and
     * generation state.
     */
    fun loadVenueData(api: BackendInterface, reset: Boolean = false) {
        if (reset) {
            page.value = 1
            generation++
        }
        if (page.value!! > 0) {
            viewModelScope.launch {
                try {
                    val requested = page.value
                    val gen = generation
                    val response = api.venueLeaderboard(requested)
                    try {
                        val items = response.data?.items
                        if (items != null && gen == generation && requested == page.value) {
                            // An empty page ends the list; page 0 stops further loading
                            page.value = when (items.isEmpty()) {
                                true ->0
                                false -> page.value!! + 1
                            }
                            data.value = items
                        }
                    }
                    catch (e : Exception){
                        // Malformed responses are ignored
                    }

                } catch (e: Exception){
                    // Request failures are ignored
                }
            }
        }

    }

}
