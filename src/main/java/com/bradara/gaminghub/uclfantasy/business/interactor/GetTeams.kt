/*
 * Passes the team data source's flow on unchanged, with the store's connection state as read at
 * the call.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.source.TeamDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The clubs of the tour, fetched again while the device is online. */
class GetTeams @Inject constructor(
    private val teamDataSource: TeamDataSource,
    private val store: Store
) {
    /**
     * The flag is read once per call, so a flow already running does not follow later connectivity
     * changes.
     */
    operator fun invoke(): Flow<Resource<List<Team>>> =
        teamDataSource.getAllTeams(store.isNetworkConnected.value)
}
