/*
 * Supplies a paged list of score rows, turning each dated group returned by api.scores into one
 * row per point entry. The Pager creates a TotalScoresPagingSource for each load, and the flow is
 * cached in viewModelScope. Because the source is an inner class, it fills this view model's
 * summary and rules from the first page.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.model.Rule
import com.bradara.gaminghub.predictor.core.model.ScoresLeaderboard
import kotlinx.coroutines.flow.Flow

class TotalScoresViewModel: ViewModel() {
    var summary: ScoresLeaderboard? by mutableStateOf(null)
    val rules = SnapshotStateList<Rule>()
    val data = SnapshotStateList<TotalScoresItem>()

    fun getData(api: API): Flow<PagingData<TotalScoresItem>> {
        val pager = Pager(
            config = PagingConfig(
                pageSize = 30
            ),
            pagingSourceFactory = {
                TotalScoresPagingSource(api)
            }
        )
        return pager.flow.cachedIn(viewModelScope)
    }

    inner class TotalScoresPagingSource(private val api: API): PagingSource<Int, TotalScoresItem>() {
        override fun getRefreshKey(state: PagingState<Int, TotalScoresItem>): Int? {
            // Restarts near the page around the anchor; for example, a page with prevKey 2 gives
            // refresh key 3.
            val anchorPosition = state.anchorPosition ?: return null
            val page = state.closestPageToPosition(anchorPosition)
            return page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TotalScoresItem> {
            return try {
                // Pages are 1-based, and a null key on the initial load means page 1.
                val offset = params.key ?: 1
                val response = api.scores(page = offset)
                val items = response.data?.items ?: listOf()
                // Summary and rules are read only from page 1, and each is set only while still
                // empty, so refreshes neither overwrite nor duplicate them.
                if (offset == 1) {
                    response.data?.leaderboard?.let { pointSummary ->
                        if (summary == null) {
                            summary = pointSummary
                        }
                    }
                    response.data?.scoreRules?.let { pointRules ->
                        if (rules.isEmpty()) {
                            // Rules are ordered by sort, with ties broken by id.
                            rules.addAll(pointRules.sortedWith(compareBy<Rule> { it.sort }.thenBy { it.id }))
                        }
                    }
                }
                val data = mutableListOf<TotalScoresItem>()
                // Two date groups with 3 and 2 points give 5 rows, so a page's row count need not
                // match pageSize 30.
                for (e in items) {
                    for (p in e.points) {
                        val item = TotalScoresItem(
                            date = e.date,
                            item = p
                        )
                        data.add(item)
                    }
                }
                // A next page is offered only when the response has a next link and this page had
                // groups; page 1 has no previous key.
                LoadResult.Page(
                    data = data,
                    prevKey = if (offset == 1) null else offset - 1,
                    nextKey = if (response.meta?.pagination?.links?.next != null && items.isNotEmpty()) offset + 1 else null
                )
            } catch (e: Exception) {
                // Any exception, including a failed request, becomes a load error result instead
                // of propagating.
                LoadResult.Error(e)
            }
        }
    }
}
