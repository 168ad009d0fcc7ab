package com.bradara.gaminghub.uclfantasy.framework.interactors

import androidx.paging.PagingData
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.repository.PlayerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The stored players that a PlayerPagingQueryBuilder query selects, a page at a time. */
class GetPlayersUseCase @Inject constructor(
    private val playerRepository: PlayerRepository
) {
    operator fun invoke(query: String): Flow<PagingData<Player>> = playerRepository.getPagedPlayers(query)
}
