/*
 * Wraps each club-screen TypeGroup in a singleton subtype and forwards title, types and expansion
 * to it on every read.
 */
package com.bradara.feature.stats.common.models

import com.bradara.android.core.ui.club.stats.TypeGroup

/**
 * A titled group of team stats as the club screens group them (TypeGroup).
 */
sealed class TeamStatsTypeGroup(private val group: TypeGroup) {
    val titleResId: Int
        get() = group.nameRes

    val types: List<Type>
        get() = group.types

    val isExpanded: Boolean
        get() = group.expanded

    /**
     * Unlike PlayerStatsTypeGroup.Key, the team Key group needs no stats context or field
     * position.
     */
    object Key : TeamStatsTypeGroup(TypeGroup.Key)

    object Attacking : TeamStatsTypeGroup(TypeGroup.Attacking)

    object Distribution : TeamStatsTypeGroup(TypeGroup.Distribution)

    object Defending : TeamStatsTypeGroup(TypeGroup.Defending)

    object Goalkeeping : TeamStatsTypeGroup(TypeGroup.Goalkeeping)

    object Disciplinary : TeamStatsTypeGroup(TypeGroup.Disciplinary)
}
