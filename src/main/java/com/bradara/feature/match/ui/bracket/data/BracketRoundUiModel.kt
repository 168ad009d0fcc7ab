package com.bradara.feature.match.ui.bracket.data

/**
 * A bracket round header: the round id and its names keyed by language code.
 */
data class BracketRoundUiModel(
    val roundId: String,
    val translations: Map<String, String>
)
