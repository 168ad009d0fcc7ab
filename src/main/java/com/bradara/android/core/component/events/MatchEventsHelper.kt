package com.bradara.android.core.component.events

import com.bradara.android.core.component.data.PlayerEventDataModel
import com.bradara.android.core.component.data.PlayerEventDataModelImpl
import com.bradara.android.core.component.ui.lineup.MatchEventData
import com.bradara.android.core.component.ui.lineup.SubstitutionEventData

object MatchEventsHelper {

    /**
     * Null events give an empty list. A substitution matches on either of its two players.
     */
    fun filterByPlayerId(playerId: String, events: List<MatchEventData>?): List<MatchEventData> {
        return events?.filter {
            if (it is SubstitutionEventData) {
                it.primaryPlayer.id == playerId || it.playerIn.id == playerId
            } else {
                it.primaryPlayer.id == playerId
            }
        }.orEmpty()
    }

    /**
     * The goal that came last by match time (minute, then second). Goals without a minute can't
     * be placed in time and are skipped; null when there is none.
     */
    fun getLatestGoal(scorerList: List<PlayerEventDataModelImpl>?): PlayerEventDataModelImpl? =
        scorerList?.filter { it.minute != null }?.maxOrNull()

    /**
     * True while the match clock is at most [GOAL_DISPLAY_RANGE_MINUTES] past the goal's minute,
     * so an old goal is not announced again when the data is reloaded. An unknown clock or goal
     * minute gives false.
     */
    fun isMinuteWithinGoalDisplayRange(goal: PlayerEventDataModel, currentMinute: Int?): Boolean {
        val goalMinute = goal.minute ?: return false
        val minute = currentMinute ?: return false
        return minute - goalMinute in 0..GOAL_DISPLAY_RANGE_MINUTES
    }

    private const val GOAL_DISPLAY_RANGE_MINUTES = 2

}
