/*
 * Holds a match's player events as three nullable lists: goals, red cards and penalty attempts.
 * Each event type extends BasePlayerEvent, so every event carries a player, a team id and a time.
 * The JsonClass annotations let Moshi read and write these classes, including the nested Time
 * value.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerEventsWrapper(
    val scorers: List<GoalPlayerEvent>?,
    val redCards: List<RedCardPlayerEvent>?,
    val penaltyScorers: List<PenaltyPlayerEvent>?,
) {

    /**
     * Here time overrides the base's nullable Time with a non-null type, so a goal always has a
     * time. The other two event types keep it nullable.
     */
    @JsonClass(generateAdapter = true)
    data class GoalPlayerEvent(
            override val player: Player,
            override val teamId: String,
            override val time: Time,
            val goalType: GoalType,
    ) : BasePlayerEvent(player = player, teamId = teamId, time = time) {
        enum class GoalType {
            GOAL,
            PENALTY_GOAL,
            OWN_GOAL,
        }
    }

    @JsonClass(generateAdapter = true)
    data class PenaltyPlayerEvent(
            override val player: Player,
            override val teamId: String,
            override val time: Time?,
            val penaltyType: PenaltyType,
    ) : BasePlayerEvent(player = player, teamId = teamId, time = time) {
        /**
         * Records only whether the attempt scored (GOAL) or failed (MISS).
         */
        enum class PenaltyType {
            MISS,
            GOAL,
        }
    }

    @JsonClass(generateAdapter = true)
    data class RedCardPlayerEvent(
            override val player: Player,
            override val teamId: String,
            override val time: Time?,
    ) : BasePlayerEvent(player = player, teamId = teamId, time = time)

    /**
     * The properties are open so that each data class can override them. Subclasses such as
     * GoalPlayerEvent can narrow their types.
     */
    abstract class BasePlayerEvent(open val player: Player, open val teamId: String, open val time: Time?) {

        /**
         * minute and second are required ints. injuryMinute may be null.
         */
        @JsonClass(generateAdapter = true)
        class Time(val minute: Int, val second: Int, val injuryMinute: Int?)
    }
}
