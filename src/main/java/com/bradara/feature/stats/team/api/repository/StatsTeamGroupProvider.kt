package com.bradara.feature.stats.team.api.repository

import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

/**
 * Gives the team statistics screen the remote settings its stat groups are read from.
 */
class StatsTeamGroupProvider @Inject constructor(
    val rsRepository: RSRepository,
)
