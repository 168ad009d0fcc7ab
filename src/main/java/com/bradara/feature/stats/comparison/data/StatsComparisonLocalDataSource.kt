package com.bradara.feature.stats.comparison.data

import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StatsComparisonLocalDataSource @Inject constructor() {

  // Cached value that is only handed out while younger than cacheTtlMillis
  class StoredData<T : Serializable>(
    val value: T,
    val timestamp: Long
  ) {
    fun getValueIfFresh(): T? {
      // The value must be strictly younger than the TTL, so at exactly 21,600,000 ms it counts as
      // stale. The stale entry still stays in the map.
      return value.takeIf { System.currentTimeMillis() - timestamp < cacheTtlMillis }
    }
  }

  val teamCache = linkedMapOf<Any, Any>()

  val comparisonCache = linkedMapOf<String, StoredData<*>>()

  val statsCache = linkedMapOf<String, StoredData<*>>()

  val playerCache = linkedMapOf<Any, Any>()

  val groupCache = linkedMapOf<Any, Any>()

  val rankingCache = linkedMapOf<Any, Any>()

  fun getCachedMatch(matchId: String): List<*>? {
    val stored = comparisonCache[matchId]?.getValueIfFresh()

    return when (stored) {
      null -> null
      else -> stored as List<*>?
    }
  }


  fun cacheMatchStats(matchId: String, comparisons: MutableMap<*, *>) {
    // Empty maps are skipped, so any earlier entry for this match stays in place.
    if (comparisons.isNotEmpty()) {
      statsCache[matchId] =
        StoredData(comparisons as Serializable, System.currentTimeMillis())
    }
  }

  companion object {
    @JvmField
    val cacheTtlMillis = TimeUnit.HOURS.toMillis(6)

    @JvmStatic
    fun joinIds(ids: Set<*>) = ids.joinToString()
  }
}
