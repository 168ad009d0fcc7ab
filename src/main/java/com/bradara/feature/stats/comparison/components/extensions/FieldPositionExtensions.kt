package com.bradara.feature.stats.comparison.components.extensions

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

/**
 * The field position stored by its ordinal; null for a null ordinal or one that names no position.
 */
fun PlayerFieldPosition.Companion.fieldPositionOf(ordinal: Int?): PlayerFieldPosition? =
    ordinal?.let { PlayerFieldPosition.entries.getOrNull(it) }

/**
 * Lower-case name of the field position stored by its ordinal, as comparison paths name it; "all"
 * when the ordinal names no position (the average of all players).
 */
fun fieldPositionName(ordinal: Int?): String =
    PlayerFieldPosition.fieldPositionOf(ordinal)?.name?.lowercase() ?: "all"
