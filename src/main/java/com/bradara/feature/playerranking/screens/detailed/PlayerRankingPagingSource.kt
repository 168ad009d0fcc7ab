/*
 * Loads one page of player rankings for a CustomPlayerRankingType. It turns a 1-based page key
 * into an offset and calls the repository's getPlayerRanking with the filter that matches the
 * type: team id, league country code, field position name or country code. Pages keep chaining
 * forward until an empty page comes back. A failed response becomes a LoadResult.Error.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

class PlayerRankingPagingSource(
    private val playerRankingType: CustomPlayerRankingType,
    private val pageSize: Int,
    private val repository: PlayerRankingRepository,
) : PagingSource<Int, PlayerRanking>() {
    /**
     * Picks the key of the page nearest the anchor so a refresh reloads around the user's
     * position. If that page has prevKey 2 the result is 3; for the first page (prevKey null,
     * nextKey 2) it is 1. With no anchor it returns null, so load() starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PlayerRanking>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PlayerRanking> {
        // A null key (the first load) means page 1. With pageSize 100, page 1 gives offset 0 and
        // page 3 gives offset 200.
        val page = params.key ?: 1
        val offset = (page - 1) * pageSize

        val response = when (playerRankingType) {
            is CustomPlayerRankingType.Team -> repository
                .getPlayerRanking(
                    seasonYear = playerRankingType.seasonYear,
                    competitionCode = playerRankingType.competitionCode,
                    offset = offset,
                    limit = pageSize,
                    teamId = playerRankingType.teamId,
                )

            is CustomPlayerRankingType.League -> repository
                .getPlayerRanking(
                    seasonYear = playerRankingType.seasonYear,
                    competitionCode = playerRankingType.competitionCode,
                    offset = offset,
                    limit = pageSize,
                    leagueCountryCode = playerRankingType.countryCode,
                )

            is CustomPlayerRankingType.FieldPosition -> repository
                .getPlayerRanking(
                    seasonYear = playerRankingType.seasonYear,
                    competitionCode = playerRankingType.competitionCode,
                    offset = offset,
                    limit = pageSize,
                    fieldPosition = playerRankingType.fieldPosition.name,
                )

            is CustomPlayerRankingType.Country -> repository
                .getPlayerRanking(
                    seasonYear = playerRankingType.seasonYear,
                    competitionCode = playerRankingType.competitionCode,
                    offset = offset,
                    limit = pageSize,
                    countryCode = playerRankingType.countryCode,
                )
        }

        // A failed response is returned as LoadResult.Error so it can be shown and retried.
        val data = when (response) {
            is NetworkResponse.Success -> response.body
            else -> return LoadResult.Error(IllegalStateException("Player ranking request failed: $response"))
        }

        // Page 1 has no previous page. A next key is offered after every non-empty page, so
        // loading stops only once a request returns an empty list.
        return LoadResult.Page(
            data = data,
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (data.isNotEmpty()) page + 1 else null,
        )
    }
}
