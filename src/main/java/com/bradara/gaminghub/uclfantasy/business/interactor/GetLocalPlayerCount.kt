/*
 * Suspending count lookup that returns PlayerRepository.getPlayersCount for the given id
 * unchanged.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.framework.datasource.repository.PlayerRepository
import javax.inject.Inject

class GetLocalPlayerCount @Inject constructor(
    private val playerRepository: PlayerRepository
) {
    suspend operator fun invoke(id: String): Int =
        playerRepository.getPlayersCount(id)
}
