package com.bradara.feature.stats.comparison.presentation.screen.selector.player.model

import javax.inject.Inject

/**
 * The player selector's counterpart of the team selector's mapper; it declares no members.
 */
class StatsComparisonPlayerMapper @Inject constructor()
