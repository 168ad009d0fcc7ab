package com.bradara.feature.match.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The player events of a match as the match API sends them: goals, red cards and penalty-shootout
 * kicks. Each list may be absent.
 */
@JsonClass(generateAdapter = true)
data class PlayerEventsWrapper(
    @Json(name = "scorers")
    val goals: List<GoalPlayerEvent>?,
    val redCards: List<RedCardPlayerEvent>?,
    @Json(name = "penaltyScorers")
    val penalties: List<PenaltyPlayerEvent>?,
) {

    /**
     * What every player event tells: who (player), for which team and when.
     */
    abstract class BasePlayerEvent {
        abstract fun player(): Player
        abstract fun teamId(): String
        abstract fun time(): Time?
    }

    @JsonClass(generateAdapter = true)
    data class Time(
        val minute: Int?,
        val second: Int?,
        @Json(name = "injuryMinute")
        val injuryTime: Int?,
    )

    @JsonClass(generateAdapter = true)
    data class GoalPlayerEvent(
        val player: Player,
        val teamId: String,
        val time: Time?,
        val goalType: Goal,
    ) : BasePlayerEvent() {
        override fun player() = player
        override fun teamId() = teamId
        override fun time() = time
    }

    @JsonClass(generateAdapter = true)
    data class PenaltyPlayerEvent(
        val player: Player,
        val teamId: String,
        val time: Time?,
        val penaltyType: Penalty,
    ) : BasePlayerEvent() {
        override fun player() = player
        override fun teamId() = teamId
        override fun time() = time
    }

    @JsonClass(generateAdapter = true)
    data class RedCardPlayerEvent(
        val player: Player,
        val teamId: String,
        val time: Time?,
    ) : BasePlayerEvent() {
        override fun player() = player
        override fun teamId() = teamId
        override fun time() = time
    }

    /**
     * Kind of goal; the API has sent both the short and the long names.
     */
    enum class Goal {
        SCORED,
        GOAL,
        PENALTY,
        PENALTY_GOAL,
        OWN,
        OWN_GOAL
    }

    /**
     * Outcome of a penalty kick; the API has sent both the short and the long names.
     */
    enum class Penalty {
        MISSED,
        MISS,
        SCORED,
        GOAL
    }
}
