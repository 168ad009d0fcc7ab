package com.bradara.feature.stats.common.models

import com.bradara.android.core.api.competition.model.FieldPositionGroup
import com.bradara.android.core.ui.player.TypeGroup
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.android.core.ui.player.StatsContext

/**
 * A titled group of player stats as the player screens group them (TypeGroup); Key holds the key
 * stats of a position in a season or in a match.
 */
sealed class PlayerStatsTypeGroup(private val group: TypeGroup) {
    val titleResId: Int
        get() = group.nameRes

    val types: List<Type>
        get() = group.types

    val isExpanded: Boolean
        get() = group.expanded

    class Key(statsContext: StatsContext, position: PlayerFieldPosition) : PlayerStatsTypeGroup(
        TypeGroup.Key(
            statsContext,
            FieldPositionGroup.FieldPosition.valueOf(position.name),
        ),
    )

    object Goalkeeping : PlayerStatsTypeGroup(TypeGroup.Goalkeeping)

    object Defending : PlayerStatsTypeGroup(TypeGroup.Defending)

    object Distribution : PlayerStatsTypeGroup(TypeGroup.Distribution)

    object Attacking : PlayerStatsTypeGroup(TypeGroup.Attacking)

    object Diciplinary : PlayerStatsTypeGroup(TypeGroup.Diciplinary)
}
