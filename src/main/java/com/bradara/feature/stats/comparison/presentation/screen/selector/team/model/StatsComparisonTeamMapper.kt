package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

/**
 * Declares no members, so every instance is stateless and interchangeable.
 */
class StatsComparisonTeamMapper
