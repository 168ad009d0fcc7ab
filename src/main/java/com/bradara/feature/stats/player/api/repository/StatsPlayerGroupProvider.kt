package com.bradara.feature.stats.player.api.repository

import com.bradara.feature.core.remotesettings.api.RSRepository
import javax.inject.Inject

/**
 * Gives the player statistics screen the remote settings its stat groups are read from.
 */
class StatsPlayerGroupProvider @Inject constructor(
    val rsRepository: RSRepository,
)
