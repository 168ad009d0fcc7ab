/*
 * Distinguishes statistics covering a whole season from those of a single match.
 */
package com.bradara.android.core.ui.player

enum class StatsContext {
  SEASON_STATS,
  MATCH_STATS,
}
