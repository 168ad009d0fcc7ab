/*
 * Maps a player's position to an enum that carries the string resource for that position's ranking
 * title. fromPosition is a one-to-one translation from PositionData.Position. Because the when is
 * used as an exhaustive expression, a new Position constant will not compile until it gets a
 * branch here.
 */
package com.bradara.feature.common.datamodels.player

import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.uel.R

enum class PlayerFieldPosition(@StringRes val playerRankingTitle: Int) {
    GOALKEEPER(R.string.player_ranking_title_goalkeeper),
    DEFENDER(R.string.player_ranking_title_defender),
    MIDFIELDER(R.string.player_ranking_title_midfielder),
    FORWARD(R.string.player_ranking_title_forward);

    companion object {
        fun fromPosition(position: PositionData.Position): PlayerFieldPosition {
            return when (position) {
                PositionData.Position.GOALKEEPER -> GOALKEEPER
                PositionData.Position.DEFENDER -> DEFENDER
                PositionData.Position.MIDFIELDER -> MIDFIELDER
                PositionData.Position.FORWARD -> FORWARD
            }
        }
    }
}
