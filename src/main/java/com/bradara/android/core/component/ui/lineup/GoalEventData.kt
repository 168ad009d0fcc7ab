package com.bradara.android.core.component.ui.lineup

/**
 * A goal of a lineup player, scored for his team or as an own goal.
 */
data class GoalEventData(
    val id: String,
    val matchId: String,
    override val primaryPlayer: PlayerBaseData,
    override val minuteDisplayString: String,
    val type: Type,
) : MatchEventData(primaryPlayer, minuteDisplayString) {
    enum class Type {
        GOAL, OWN_GOAL
    }
}
