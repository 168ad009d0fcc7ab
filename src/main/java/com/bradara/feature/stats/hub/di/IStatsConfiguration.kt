/*
 * Declares a suspending per-competition lookup of stats hub configuration, which may return null.
 */
package com.bradara.feature.stats.hub.di

import com.bradara.feature.common.datamodels.general.RSStatsHubConfig

interface IStatsConfiguration {
    suspend fun fetchConfiguration(competitionId: String): RSStatsHubConfig?
}
