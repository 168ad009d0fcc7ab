/*
 * Exposes PlayerRepository's flow of locally stored players for a list of ids. Nothing is filtered
 * or mapped, so a null list reaches collectors as emitted.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetLocalPlayers @Inject constructor(private val playerRepository: PlayerRepository){
	operator fun invoke(ids:List<String>): Flow<List<Player>?> =
				playerRepository.getAllLocalPlayers(ids)
}
