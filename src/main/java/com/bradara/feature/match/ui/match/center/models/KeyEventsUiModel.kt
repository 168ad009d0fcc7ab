/*
 * Holds one key-event row: home and away scorer entries plus an icon resource id, each scorer
 * carrying player-detail params.
 */
package com.bradara.feature.match.ui.match.center.models

import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams

data class KeyEventsUiModel(
    val homeTeamScorers: List<ScorerModel>,
    val awayTeamScorers: List<ScorerModel>,
    val iconResId: Int
) {
    data class ScorerModel(
        val displayString: String,
        val playerName: String,
        val playerId: String,
        val playerDetailParams: PlayerDetailParams,
    )
}
