/*
 * Turns team ranking responses into stats cards, one for each configured category that has a
 * matching ranking and at least one team with a value for it. For each category, mapToStatsCards
 * pulls that statistic's value from every team and orders the pairs by the category's order. It
 * numbers them by sorted position and hands each to toTeamCardItem, which builds the localized
 * name, formatted value and club logo data. Cards follow the order of the categories list, and
 * each card's items are capped by maxDisplayItems.
 */
package com.bradara.feature.stats.team

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.team.api.models.Team
import com.bradara.feature.stats.team.api.models.TeamRanking
import java.text.DecimalFormat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsTeamMapper @Inject constructor(
    private val rsRepository: RSRepository
) {
    /**
     * The pattern keeps at most one decimal digit and drops a trailing zero, so 12.0 formats as
     * "12" and 3.46 as "3.5".
     */
    private val decimalFormat = DecimalFormat("0.#")

    fun mapToStatsCards(
        categories: List<RSStatsHubConfig.Category>,
        items: List<TeamRanking>,
        competitionId: String,
        maxDisplayItems: Int,
    ) = categories.mapNotNull { category ->
        items.find { it.statsKey == category.statsKey }?.let ranking@{ statsTeamRanking ->

            val team = statsTeamRanking.statistics
            // Only the card title comes from this: the first statistic with the category key
            // across all teams supplies its translations, and the title builder gets null when no
            // team has one.
            val statistic = team.flatMap { it.statistics }.find { it.type == category.statsKey }

            val stringBuilder = ComposeStringBuilder(statistic?.translations?.name)

            // Only teams that have a value for this category; no card when none do
            val teams = team.filter {
                it.statistics.map { stats: StatisticModel -> stats.type }
                    .contains(category.statsKey)
            }.ifEmpty { return@ranking null }

            StatsCardData(
                Stats.Type.TEAMS, category, stringBuilder,
                teams.map { team -> team.teamId to team.statistics.find { statsCommon -> statsCommon.type == category.statsKey }?.value }
                    .toMutableList()
                    .apply {
                        // Any order other than DESC sorts ascending. For example, values 3, 7, 5
                        // under DESC become 7, 5, 3 and get positions 1, 2, 3.
                        if (category.order == Order.DESC) {
                            if (this.size > 1) sortByDescending { it.second }
                        } else {
                            if (this.size > 1) sortBy { it.second }
                        }
                    }.mapIndexed { index, (teamId, value) ->
                        val team = teams.find { it.teamId == teamId }
                        // Entries whose team has no team details are dropped after their index was
                        // assigned, so the remaining positions can skip a number.
                        team?.team?.let {
                            toTeamCardItem(
                                competitionId, it, value, index,
                            )
                        }
                    }.filterNotNull()
                    .take(maxDisplayItems.coerceIn(0, teams.size))
            )
        }
    }

    /**
     * The position is the sorted index plus one, so index 0 shows as "1". seasonId is used only to
     * fetch the badge URL format.
     */
    internal fun toTeamCardItem(seasonId: String, team: Team, value: Float?, index: Int): StatsCardItemData.Team {
        val teamId = team.teamId
        // When there is no localized display name, the fallback name is used, or an empty string
        // if that is null.
        val name =
            Validator.buildValidEnumMap(team.translations?.displayName,
                Language::class.java).getLocalized() ?: team.fallbackName.orEmpty()
        val position = (index + 1).toString()
        val value = decimalFormat.format(value)
        val brandModel = ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = team.bigLogoUrl,
            mediumLogoUrl = team.mediumLogoUrl,
            smallLogoUrl = team.logoUrl,
            teamCode = team.code,
            badgeUrlFormat = rsRepository.getTeamBadgeUrl(seasonId, null, null)
        )
        return StatsCardItemData.Team(
            name = name,
            position = position,
            teamId = teamId,
            value = value,
            clubLogoData = brandModel,
        )
    }
}
