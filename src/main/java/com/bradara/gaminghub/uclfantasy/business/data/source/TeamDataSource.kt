package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

/** Reads the clubs of the tour from the teams feed, keeping them for use offline. */
interface TeamDataSource {

    /** The clubs; [networkConnected] false serves what is stored. */
    fun getAllTeams(networkConnected: Boolean): Flow<Resource<List<Team>>>
}
