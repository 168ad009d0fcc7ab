/*
 * Holds in-memory caches for stats comparison data, keyed by id, where every entry carries the
 * time it was stored. Reads return a value only while it is younger than six hours, and stale
 * entries stay in the maps but read as null. cacheMatch and getCachedMatch share comparisonCache,
 * keyed by match id.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.comparison.data.model.PlaterStatisticsWithCountryCode
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StatsComparisonLocalDataSource @Inject constructor() {

  // Cached value that is only handed out while younger than cacheTtlMillis
  class StoredData<T>(
    val value: T,
    val timestamp: Long
  ) {
    /**
     * The check is strict, so an entry exactly six hours old already counts as stale and yields
     * null.
     */
    fun getValueIfFresh(): T? {
      return value.takeIf { System.currentTimeMillis() - timestamp < cacheTtlMillis }
    }
  }

  val teamCache = linkedMapOf<String, StoredData<List<StatsComparisonTeamDataModel>>>()

  val comparisonCache = linkedMapOf<String, StoredData<*>>()

  val statsCache = linkedMapOf<String, StoredData<*>>()

  val playerCache = linkedMapOf<String, StoredData<Map<String, PlaterStatisticsWithCountryCode>>>()

  val groupCache = linkedMapOf<String, StoredData<Map<String, List<StatisticModel>>>>()

  val rankingCache = linkedMapOf<Any, Any>()

  fun getCachedMatch(matchId: String): List<StatsComparisonPlayerDataModel>? {
    // A missing key and a stale entry both give null here.
    val stored = comparisonCache[matchId]?.getValueIfFresh()

    @Suppress("UNCHECKED_CAST")
    return when (stored) {
      null -> null
      else -> stored as List<StatsComparisonPlayerDataModel>?
    }
  }

  /** Stores the players of a match's lineup for getCachedMatch. */
  fun cacheMatch(matchId: String, players: List<StatsComparisonPlayerDataModel>) {
    comparisonCache[matchId] = StoredData(players, System.currentTimeMillis())
  }


  fun cacheMatchStats(matchId: String, comparisons: Map<*, *>) {
    // Empty maps are not stored, so an earlier non-empty entry for the same match stays in place.
    if (comparisons.isNotEmpty()) {
      statsCache[matchId] =
        StoredData(comparisons, System.currentTimeMillis())
    }
  }

  companion object {
    @JvmField
    val cacheTtlMillis = TimeUnit.HOURS.toMillis(6)

    @JvmStatic
    fun joinIds(ids: Set<*>) = ids.joinToString()
  }
}
