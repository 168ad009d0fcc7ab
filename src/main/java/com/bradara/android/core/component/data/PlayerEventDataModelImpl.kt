/*
 * Holds one player event (team, subtype, clock time and player) and builds it from a REST event
 * through create, which returns null for events it does not accept. compareTo orders events by
 * minute and then second for sorting, and injury time plays no part in the ordering.
 */
package com.bradara.android.core.component.data

import com.bradara.android.core.api.match.model.PlayerEventsWrapper
import com.bradara.android.core.rest.model.player.PlayerTeaser

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel(Parcel.Serialization.BEAN)
data class PlayerEventDataModelImpl @ParcelConstructor constructor(
    override val teamId: String,
    override val subType: EventSubTypeModel?,
    override val injuryTime: Int?,
    override val minute: Int?,
    override val second: Int?,
    override val playerTeaser: PlayerTeaser
) : PlayerEventDataModel {

    /**
     * scorerId is not written to the parcel. It is recomputed from playerTeaser whenever the
     * object is constructed, so it always equals the teaser's id.
     */
    override val scorerId: String = playerTeaser.id

    // Events without minute or second are ordered last
    override fun compareTo(other: PlayerEventDataModel): Int {
        val minute = minute ?: Int.MAX_VALUE
        val second = second ?: Int.MAX_VALUE
        val otherMinute = other.minute ?: Int.MAX_VALUE
        val otherSecond = other.second ?: Int.MAX_VALUE

        // Example: 10:30 against 10:20 gives 1 because both parts are greater or equal. 10:05
        // against 9:50 gives 1 through the minute > otherMinute branch. 9:50 against 10:10 fails
        // both tests and gives -1. 10:20 against 10:20 gives 0.
        return when {
            minute == otherMinute && second == otherSecond -> 0
            minute >= otherMinute && second >= otherSecond || minute > otherMinute -> 1
            else -> -1
        }

    }

    companion object {
        fun create(playerEvent: PlayerEventsWrapper.BasePlayerEvent?): PlayerEventDataModelImpl? {
            if (playerEvent == null) {
                return null
            }

            val teamId = playerEvent.teamId
            val injuryTime = playerEvent.time?.injuryMinute
            val minute = playerEvent.time?.minute
            val second = playerEvent.time?.second
            // The REST player is wrapped in GenericPlayerImpl so the teaser can be built through
            // the generic-player path.
            val playerTeaser = PlayerTeaser.fromGenericPlayer(GenericPlayerImpl(playerEvent.player))
            var playerSubType: EventSubTypeModel? = null
            var isPlayerEventValid = true


            // Goals are kept only when both minute and second are present, and penalties whenever
            // their type maps to a subtype. Red cards are always kept, with a null subtype, and
            // any other event type is dropped.
            when (playerEvent) {
                is PlayerEventsWrapper.GoalPlayerEvent -> {
                    playerSubType = when (playerEvent.goalType) {
                        PlayerEventsWrapper.GoalPlayerEvent.GoalType.GOAL -> EventSubTypeModel.GOAL
                        PlayerEventsWrapper.GoalPlayerEvent.GoalType.OWN_GOAL -> EventSubTypeModel.OWN_GOAL
                        PlayerEventsWrapper.GoalPlayerEvent.GoalType.PENALTY_GOAL -> EventSubTypeModel.PENALTY_GOAL
                    }

                    isPlayerEventValid = playerSubType != null && minute != null && second != null
                }

                is PlayerEventsWrapper.PenaltyPlayerEvent -> {
                    playerSubType = when (playerEvent.penaltyType) {
                        PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.GOAL -> EventSubTypeModel.GOAL
                        PlayerEventsWrapper.PenaltyPlayerEvent.PenaltyType.MISS -> EventSubTypeModel.MISS
                    }

                    isPlayerEventValid = playerSubType != null
                }

                else -> {
                    isPlayerEventValid = playerEvent is PlayerEventsWrapper.RedCardPlayerEvent
                }
            }

            return if (isPlayerEventValid) {
                PlayerEventDataModelImpl(teamId, playerSubType, injuryTime, minute, second, playerTeaser)
            } else {
                null
            }
        }
    }
}
