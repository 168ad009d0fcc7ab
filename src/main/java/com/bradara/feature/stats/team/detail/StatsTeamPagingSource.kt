/*
 * Loads one page of the team ranking from the repository per key and maps each entry to a card.
 * Keys are 1-based page numbers, and page n requests 100 entries starting at offset (n - 1) * 100.
 * getRefreshKey recovers a page number near the user's position after invalidation.
 */
package com.bradara.feature.stats.team.detail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.feature.stats.team.api.models.StatsTeamRequestParams
import com.bradara.feature.stats.team.api.repository.StatsTeamRepository

class StatsTeamPagingSource(
    private val requestParams: StatsTeamRequestParams,
    private val repository: StatsTeamRepository,
    private val mapper: StatsTeamMapper,
) : PagingSource<Int, StatsCardItemData>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, StatsCardItemData> {
        return try {
            val currentPage = params.key ?: 1
            val pageSize = 100
            // A null key means the first load, which is page 1 at offset 0. Page 3 gives offset
            // 200, so its cards are ranked from 200 upward.
            val offset = (currentPage - 1) * pageSize

            val response = repository.loadStatsTeamRanking(
                listOf(requestParams.competitionId),
                requestParams.additionalAttributes,
                requestParams.seasonYear,
                listOf(requestParams.statsType),
                requestParams.phase,
                requestParams.sort,
                pageSize,
                offset
            )

            // Entries without a team or without a first statistic are dropped, but index still
            // counts them. The rank passed to the mapper is therefore offset plus the entry's
            // position in the response: with offset 100 and entry 2 dropped, entry 3 gets rank
            // 103.
            val statsCardItems = response.mapIndexedNotNull { index, statsTeam ->
                val statsTeamContent = statsTeam.statistics.firstOrNull()
                val team = statsTeam.team
                if (statsTeamContent != null && team != null)
                    mapper.toTeamCardItem(requestParams.competitionId, team, statsTeamContent.value, offset + index)
                else
                    null
            }

            val prevKey = if (currentPage == 1) null else currentPage - 1
            // Paging stops at the first page that maps to no cards. That includes a page whose
            // entries were all dropped above.
            val nextKey = if (statsCardItems.isEmpty()) null else currentPage + 1

            LoadResult.Page(
                data = statsCardItems, prevKey = prevKey, nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception from the request or the mapping becomes an error result that the pager
            // surfaces, instead of escaping load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, StatsCardItemData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Uses the page that holds the anchor. A prevKey of 2 gives refresh key 3; on the
            // first page, which has no prevKey, a nextKey of 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
