package com.bradara.android.core.component.ui.statistics.stuff.viewmodels

/**
 * Represents a single row of data in a statistic.
 *
 * @property displayName the title of the row.
 * @property homeDisplayValue the value for the home team to be displayed in the TextView.
 * @property awayDisplayValue the value for the away team to be displayed in the TextView.
 * @property homeStatValue the value for the home team.
 * @property awayStatsValue the value for the away team.
 * @property type the type of the row, which represents views of different types.
 * @property animationDuration the duration the animation should take.
 */
data class StatsRowViewModel(
  val displayName: String,
  val homeDisplayValue: String,
  val awayDisplayValue: String,
  val homeStatValue: Float,
  val awayStatsValue: Float,
  val type: StatsRowViewModelType,
  val animationDuration: Long = 500,
)
