package com.bradara.feature.stats.comparison.presentation.screen.selector.team.model

import javax.inject.Inject

/**
 * Declares no members, so every instance is stateless and interchangeable.
 */
class StatsComparisonTeamMapper @Inject constructor()
