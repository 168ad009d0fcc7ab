/*
 * Builds the comparison player model from a player statistic, taking ID, club, position, avatar
 * and country from its nested player; its nullable result suits mapNotNull.
 */
package com.bradara.feature.stats.comparison.data

import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.player.api.models.PlayerStatistic

/**
 * Converts a [PlayerStatistic] to a [StatsComparisonPlayerDataModel], or null when it has no player.
 */
internal object PlayerStatisticToComparisonPlayer : (PlayerStatistic) -> StatsComparisonPlayerDataModel? {
    /**
     * A null localized name becomes an empty string; the team logo uses logoUrl, then
     * mediumLogoUrl, and is null without a team.
     */
    override fun invoke(ps: PlayerStatistic): StatsComparisonPlayerDataModel? =
        ps.player?.let { p ->
            StatsComparisonPlayerDataModel(
                id = p.id,
                teamId = p.clubId,
                name = p.localizedName.orEmpty(),
                fieldPosition = p.fieldPosition,
                avatarUrl = p.imageUrl,
                teamLogoUrl = ps.team?.let { t -> t.logoUrl ?: t.mediumLogoUrl },
                countryCode = p.countryCode
            )
        }
}
