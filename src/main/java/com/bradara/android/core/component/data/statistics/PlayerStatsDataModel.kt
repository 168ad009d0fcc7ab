package com.bradara.android.core.component.data.statistics

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.player.api.models.Player
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.stats.player.api.models.Team

/**
 * A player's statistics (in a match, a phase or a ranking) with the player, the team and the rank.
 */
interface PlayerStatsDataModel {
    val playerId: String
    val player: Player?
    val team: Team?
    val rank: Int?
    val statistics: List<StatisticDataModel>
}

data class PlayerStatsDataModelImpl(
    override val playerId: String,
    override val player: Player?,
    override val team: Team?,
    override val rank: Int?,
    override val statistics: List<StatisticDataModel>,
) : PlayerStatsDataModel {

    companion object {
        /**
         * Maps the API's player statistic; statistics whose name is no known [Type] are skipped; the name is the
         * translation of the app's language.
         */
        fun fromPlayerStatistic(statistic: PlayerStatistic): PlayerStatsDataModelImpl =
            PlayerStatsDataModelImpl(
                playerId = statistic.playerId,
                player = statistic.player,
                team = statistic.team,
                rank = statistic.rank,
                statistics = statistic.statistics.mapNotNull { model ->
                    val type = Type.entries.firstOrNull { it.name == model.type } ?: return@mapNotNull null
                    PlayerStatisticDataModelImpl(type, model.value, model.translations?.name?.let { it[LanguageHelper.getCurrentLanguageString()] ?: it.values.firstOrNull() })
                },
            )
    }
}
