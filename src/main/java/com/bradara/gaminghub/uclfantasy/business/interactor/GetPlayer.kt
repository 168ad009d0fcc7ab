/*
 * Streams a single player by id from PlayerRepository. Emissions can be null, and the flow is
 * returned without changes.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.datasource.repository.PlayerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPlayer @Inject constructor(private val playerRepository: PlayerRepository){
	operator fun invoke(playerId:String): Flow<Player?> =
		playerRepository.getPlayer(playerId)
}
