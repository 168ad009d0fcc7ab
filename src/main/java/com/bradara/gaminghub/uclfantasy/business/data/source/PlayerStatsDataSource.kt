/*
 * Declares a single read of a player's detail stats by id, delivered as a Flow of Resource values.
 */
package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource

import kotlinx.coroutines.flow.Flow

interface PlayerStatsDataSource {

    fun getPlayerStats(playerId: String): Flow<Resource<PlayerDetailStats>>

}
