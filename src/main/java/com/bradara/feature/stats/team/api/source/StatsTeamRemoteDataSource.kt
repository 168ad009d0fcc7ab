package com.bradara.feature.stats.team.api.source

import com.bradara.feature.stats.team.api.IStatsTeamApi
import javax.inject.Inject

/**
 * Holds no state of its own; callers go straight to statsTeamApi.
 */
class StatsTeamRemoteDataSource @Inject constructor(
    internal val statsTeamApi: IStatsTeamApi
)
