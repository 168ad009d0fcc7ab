/*
 * Turns per-statistic player rankings into stats cards, one for each configured category that has
 * data, each listing at most a given number of ranked players. buildStatsCardData picks the
 * ranking named after the category key and drops zero values. It then narrows players through the
 * companion filters and ranks them. Keeper-only keys keep goalkeepers, and goals conceded also
 * checks played time from the same input. Each player is then mapped through createPlayerItem. A
 * category with no usable data, or whose card building throws, yields no card.
 */
package com.bradara.feature.stats.player

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.StatsCardItemData
import com.bradara.feature.stats.player.api.models.PlayerRanking
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import java.text.DecimalFormat
import javax.inject.Inject

class StatsPlayerMapper @Inject constructor(rsRepository: RSRepository) {

    /**
     * Remote settings source, used here only to get the team badge URL format for a competition.
     */
    private val repository = rsRepository
    /**
     * Pattern "0.#" shows at most one decimal and drops a zero fraction, e.g. 3.0 becomes "3" and
     * 7.5 stays "7.5".
     */
    private val decimalFormat: DecimalFormat = DecimalFormat("0.#")

    fun buildStatsCardData(
        categories: List<RSStatsHubConfig.Category>,
        items: List<PlayerRanking>,
        competitionId: String,
        limit: Int
    ): List<StatsCardData> {
        // mapNotNull skips every category whose block ends in null, so the result can be shorter
        // than categories but keeps their order.
        return categories.mapNotNull { category ->
            val statistics = items.firstOrNull { it.name == category.statsKey }?.rankings
            // Looked up again for each category but only read by the goals_conceded filter; it is
            // null when the input has no played_time ranking.
            val playedTime = items.firstOrNull { it.name == "played_time" }?.rankings

            // Removes zero statistics, drops rankings left with none, and turns an empty result
            // into null so the category yields no card.
            val data = statistics
                ?.map {
                    it.copy(statistics = filterZeroValues(category.statsKey, it.statistics))
                }
                ?.filter { it.statistics.isNotEmpty() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { stats ->
                    val headerText = stats.map { item -> item.statistics }.flatten()
                        .firstOrNull { it.type == category.statsKey }?.translations?.name
                    // Any failure while building the card skips this category
                    try {
                        // The title may hold a null name when no statistic carries a translation.
                        // take keeps at most limit items, clamped to 0..stats.size: limit 5 with 3
                        // rankings gives take(3), and a negative limit gives none.
                        StatsCardData(
                            type = Stats.Type.PLAYERS,
                            category = category,
                            title = ComposeStringBuilder(headerText),
                            items = stats
                                .filter { item ->
                                    item.statistics.map { it.type }.contains(
                                        category.statsKey
                                    )
                                }
                                .let { filterGoalkeepers(category.statsKey, it) }
                                .let { filterConcededStatistics(category.statsKey, it, playedTime) }
                                .let { it.rankPlayerStatistics(category) }
                                .map { item -> item.playerId to item }
                                .mapIndexed { index, pair ->
                                    val teamStats = pair.second.statistics.firstOrNull { stat ->
                                        stat.type == category.statsKey
                                    }?.value
                                    // index is the position after ranking, so a player without its
                                    // own rank is shown as index + 1; the value is this category's
                                    // statistic, or null if absent.
                                    createPlayerItem(competitionId, pair.second, teamStats, index)
                                }
                                .take(limit.coerceIn(0, stats.size))
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            data
        }
    }


    internal companion object {

        /**
         * goals_conceded keeps zero values, so a keeper who conceded none still appears; any other
         * key drops entries equal to 0f.
         */
        fun filterZeroValues(statsKey: String, stats: List<StatisticModel>): List<StatisticModel> {
            return when (statsKey) {
                "goals_conceded" -> stats
                else -> stats.filter { it.value != 0f }
            }
        }

        fun filterGoalkeepers(
            statsKey: String,
            items: List<PlayerStatistic>
        ): List<PlayerStatistic> {
            // For these keys only players whose field position is GOALKEEPER stay, and a player
            // with no player data is removed; other keys pass unchanged.
            return when (statsKey) {
                "saves",
                "saves_on_penalty",
                "goals_conceded",
                "clean_sheet",
                "claims",
                "punches" ->
                    items.filter { it.player?.fieldPosition == PlayerFieldPosition.GOALKEEPER }

                else -> items
            }
        }

        // For goals conceded, players without at least one minute of played time are dropped
        fun filterConcededStatistics(
            statsKey: String,
            items: List<PlayerStatistic>,
            playedTime: List<PlayerStatistic>?
        ): List<PlayerStatistic> {
            // Works on a copy, so the caller's items list is not changed.
            var list = ArrayList(items)

            if (statsKey == "goals_conceded") {
                // forEach walks the copy as it stood before the loop, and each removal builds a
                // new list, so removals do not disturb the iteration. Minutes come from the first
                // statistic of the player's played_time entry, or 0 if missing. When there is no
                // played_time ranking at all, every player is removed.
                list.forEach { playerItem ->
                    val playerId = playerItem.playerId;
                    val minutes =
                        playedTime?.firstOrNull { time -> time.playerId == playerId }
                            ?.statistics?.firstOrNull()?.value ?: 0f;

                    if (playedTime == null || minutes < 1.0f) {
                        list = ArrayList(list.filter { it.playerId != playerId });
                    }
                }
            }
            return list;
        }

    }

    /**
     * Each text field falls back to "" when its source is missing; rank prefers the ranking's own
     * rank, else index + 1, e.g. index 2 gives "3".
     */
    internal fun createPlayerItem(competitionId: String, it: PlayerStatistic, value: Float?, index: Int): StatsCardItemData.Player {
        // The team name tries the localized short name, then internationalName, then "".
        val teamName = it.team?.let { team ->
            LanguageHelper.getLocalized(
                Validator.buildValidEnumMap(team.translations?.shortName, Language::class.java)
            ) ?: team.internationalName
        } ?: ""

        // team may be null here; the builder then gets only null URLs and country code, while the
        // badge format still comes from the competition's remote settings.
        val logoData = it.team.let { team ->
            ClubLogoDataBuilder.buildDataModel(
                bigLogoUrl = team?.bigLogoUrl,
                mediumLogoUrl = team?.mediumLogoUrl,
                smallLogoUrl = team?.logoUrl,
                teamCode = team?.countryCode,
                badgeUrlFormat = repository.getTeamBadgeUrl(competitionId, null, null)
            )
        }

        return StatsCardItemData.Player(
            playerName = LanguageHelper.getLocalized(
                it.player?.let { player ->
                    Validator.buildValidEnumMap(player.translations.name, Language::class.java)
                }
            ) ?: "",
            rank = "${it.rank ?: (index + 1)}",
            value = value?.let { decimalFormat.format(it) } ?: "",
            playerImageUrl = it.player?.imageUrl ?: "",
            teamBadge = logoData,
            playerId = it.playerId,
            teamCode = teamName,
            playerPosition = LanguageHelper.getLocalized(
                it.player?.let { player ->
                    Validator.buildValidEnumMap(player.translations.fieldPosition, Language::class.java)
                }
            ) ?: ""
        )
    }

}
