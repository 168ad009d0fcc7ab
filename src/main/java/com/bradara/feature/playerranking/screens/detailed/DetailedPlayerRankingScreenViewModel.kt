/*
 * Drives the detailed player ranking screen. initialize() stores the ranking type and launches a
 * coroutine that builds the screen title, while getPagingData() exposes paged player cards loaded
 * through PlayerRankingPagingSource. The two paths run independently: the title reaches state as
 * UIState.Success, replacing Loading, and the rankings arrive through the paging flow. rankingType
 * is shared between them, so initialize() must run before the paging flow is collected.
 */
package com.bradara.feature.playerranking.screens.detailed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
internal class DetailedPlayerRankingScreenViewModel @Inject constructor(
    private val repository: PlayerRankingRepository,
) : ViewModel(), IDetailedPlayerRankingScreenViewModel {

    /**
     * Set by initialize(); the pager's factory builds each new source from it. Collecting
     * getPagingData() before initialize() throws an uninitialized-property error.
     */
    private lateinit var rankingType: CustomPlayerRankingType

    /**
     * The pager builds a new PlayerRankingPagingSource on each refresh or invalidation, reading
     * rankingType at that moment. The source computes offsets from its own pageSize of 100, not
     * from the config's pageSize, so page 2 asks the repository for offset 100, limit 100. Each
     * PlayerRanking is converted to a PlayerCard. cachedIn keeps the loaded pages in
     * viewModelScope, so a new collector gets them without reloading.
     */
    private val pagedRankings: Flow<PagingData<PlayerCard>> = Pager(
        config = PagingConfig(pageSize = 1),
        pagingSourceFactory = {
            PlayerRankingPagingSource(
                playerRankingType = rankingType,
                pageSize = 100,
                repository = repository,
            )
        },
    ).flow.map { pagingData ->
        pagingData.map {
            with(PlayerRankingMapper) { it.toPlayerCard(null) }
        }
    }.cachedIn(viewModelScope)

    /**
     * Starts as Loading; fetchData replaces it with Success once the title is built.
     */
    private val stateFlow: MutableStateFlow<UIState<DetailedRankingScreenState>> =
        MutableStateFlow(UIState.Loading)
    override val state: MutableStateFlow<UIState<DetailedRankingScreenState>>
        get() = stateFlow

    override fun getPagingData(): Flow<PagingData<PlayerCard>> {
        return pagedRankings
    }

    override fun initialize(playerRankingType: CustomPlayerRankingType) {
        // Must run before the paging flow is collected. A type set later is read only when the
        // pager next builds a source.
        rankingType = playerRankingType

        viewModelScope.launch {
            fetchData(playerRankingType)
        }
    }


    /**
     * Only the League case makes a network call; the other types build the title from text they
     * already carry.
     */
    private suspend fun fetchData(playerRankingType: CustomPlayerRankingType) {
        val screenTitle = when (playerRankingType) {
            is CustomPlayerRankingType.Team -> ComposeStringBuilder(playerRankingType.teamDisplayName)
            is CustomPlayerRankingType.Country -> ComposeStringBuilder(
                R.string.player_ranking_title_country,
                playerRankingType.countryName
            )

            is CustomPlayerRankingType.League -> {
                // Asks for at most one league for the country code. The title is the localized
                // name from its translations, or an empty string if the request fails or returns
                // no league.
                val leagueName = when (val leagueResponse = repository.getLeagues(
                    ageCategory = "ADULT",
                    type = "LEAGUE",
                    offset = 0,
                    limit = 1,
                    gender = "MALE",
                    countryCode = playerRankingType.countryCode
                )) {
                    is NetworkResponse.Success -> leagueResponse.body.firstOrNull()
                        ?.let { league ->
                            LanguageHelper.getLocalizedStringMap(league.translations)
                        }

                    else -> null
                }
                ComposeStringBuilder(
                    leagueName ?: ""
                )
            }

            is CustomPlayerRankingType.FieldPosition -> ComposeStringBuilder(playerRankingType.fieldPosition.playerRankingTitle)
        }
        // A later initialize() call launches another fetch, which replaces this state again.
        state.emit(
            UIState.Success(
                DetailedRankingScreenState(
                    title = screenTitle,
                )
            )
        )
    }
}
