package com.bradara.feature.match.ui.bracket.data

/**
 * The map uses star-projected types, so reading entries needs an unchecked cast.
 */
data class BracketRoundUiModel(
    val roundId: String,
    val translations: Map<*, *>
)
