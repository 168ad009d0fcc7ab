/*
 * Loads a private league's overall leaderboard page by page from LeagueRepository. It keeps the
 * user's own rows (self, from the first page only), the members gathered so far, the number of
 * pages loaded, and the running load job. Each successful page appends members and republishes
 * rows as self followed by members, together with hasMore. refresh() cancels any load and starts
 * again from page one, and the init block calls it once.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.gaminghub.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The overall ranking of the league of the screen's [LeaderBoardBundle]: the user's own row
 * first, then the members page by page.
 */
@HiltViewModel
class LeaderBoardViewModel @Inject constructor(
    private val leagueRepository: LeagueRepository,
    val store: Store,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws when the screen was opened without a bundle under ARG_LEAGUE.
     */
    val league: LeaderBoardBundle = requireNotNull(savedStateHandle.get<LeaderBoardBundle>(LeaderBoardFragment.ARG_LEAGUE))

    private var self: List<LeaderboardItem> = emptyList()
    private val members = mutableListOf<LeaderboardItem>()
    private var page = 0
    private var loadJob: Job? = null

    private val _rows = MutableLiveData<List<LeaderboardItem>>()
    val rows: LiveData<List<LeaderboardItem>> get() = _rows

    /** Whether the league has members beyond the pages loaded. */
    private val _hasMore = MutableLiveData(false)
    val hasMore: LiveData<Boolean> get() = _hasMore

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /** true after a failed load, false after a good one. */
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> get() = _error

    init {
        refresh()
    }

    /** Loads the first page again. */
    fun refresh() {
        // Cancels first so the active-job check in loadNextPage doesn't skip the new first page;
        // rows keep the old list until that page arrives.
        loadJob?.cancel()
        page = 0
        members.clear()
        loadNextPage()
    }

    fun loadNextPage() {
        // One request at a time, so repeated taps while loading are dropped.
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch {
            _loading.value = true
            val result = leagueRepository.getPrivateLeaderboard(
                PrivateLeaderboardParam(
                    leagueId = league.leagueId,
                    phaseId = OVERALL_PHASE_ID,
                    matchDayId = OVERALL_MATCH_DAY_ID,
                    optType = OPT_TYPE,
                    pageNo = page + 1,
                    vPageChunk = PAGE_SIZE,
                    vPageOneChunk = PAGE_SIZE
                )
            )
            _loading.value = false
            val board = result.data
            // A failure leaves page unchanged, so the next call asks for the same page again.
            if (result !is Resource.Success || board == null) {
                _error.value = true
                return@launch
            }
            page++
            if (page == 1) self = board.self
            members += board.rest
            _error.value = false
            _rows.value = self + members
            // More pages exist only after a full page and while fewer members are loaded than the
            // total, which falls back to the bundle's count. With a total of 120, pages of 50, 50
            // and 20 give true, true and then false. With a total of 100, the second page gives
            // 100, which is not below 100, so false.
            _hasMore.value = board.rest.size >= PAGE_SIZE && members.size < (board.totalMembers ?: league.memberCount)
        }
    }

    private companion object {
        const val OPT_TYPE = 1
        const val OVERALL_PHASE_ID = 1
        const val OVERALL_MATCH_DAY_ID = 0
        /**
         * Used for both chunk sizes of the request and for the full-page test in hasMore.
         */
        const val PAGE_SIZE = 50
    }
}
