/*
 * Builds parcelable player events from API event wrappers and orders them by match time. fromEvent
 * copies the team and time values, fills a PlayerTeaser from the player, and maps goal and penalty
 * kinds to an EventSubTypeModel. It returns null for events that are not kept. compareTo sorts by
 * minute and then by second, and treats a missing value as Int.MAX_VALUE so that such events come
 * last.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.EventSubTypeModel
import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.match.api.model.PlayerEventsWrapper
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerEventDataModelImpl(
        override val teamId: String,
        override val subType: EventSubTypeModel?,
        override val injuryTime: Int?,
        override val minute: Int?,
        override val second: Int?,
        override val playerTeaser: PlayerTeaser
) : PlayerEventDataModel, Parcelable {

    /**
     * The name is copied from the teaser's firstName2 at construction, and fromEvent fills that
     * field with the player id.
     */
    override val playerName = playerTeaser.firstName2

    /**
     * Parts are joined with no separator, and null time parts add nothing; for example, minute 12
     * with null injuryTime and second contributes only "12".
     */
    override val compositeKey: String
        get() = teamId + (subType?.name ?: "") + playerTeaser.firstName2 + playerName +
                (injuryTime ?: "") + (minute ?: "") + (second ?: "")

    companion object {
        fun fromEvent(event: PlayerEventsWrapper.BasePlayerEvent?): PlayerEventDataModelImpl? {
            // A null event gives no model.
            if (event == null) return null
            val teamId = event.teamId()
            val minute = event.time()?.minute
            val injuryTime = event.time()?.injuryTime
            val second = event.time()?.second
            val player = GenericPlayerImpl(event.player())
            // firstName2 holds the player id and lastName2 the international name; name and
            // shortName both take the localized short name, or "" when there is none.
            val teaser = PlayerTeaser().apply {
                firstName2 = player.player.id
                lastName2 = player.player.internationalName
                name = player.player.getShortNameTranslations().getLocalized() ?: ""
                shortName = player.player.getShortNameTranslations().getLocalized() ?: ""
            }
            val playerName = player.playerName

            // Each outcome has two accepted spellings that map to the same subtype, and any other
            // event kind gets a null subtype.
            val eventSubTypeModel: EventSubTypeModel? = when (event) {
                is PlayerEventsWrapper.GoalPlayerEvent -> when (event.goalType) {
                    PlayerEventsWrapper.Goal.SCORED, PlayerEventsWrapper.Goal.GOAL -> EventSubTypeModel.GOAL
                    PlayerEventsWrapper.Goal.PENALTY, PlayerEventsWrapper.Goal.PENALTY_GOAL -> EventSubTypeModel.PENALTY_GOAL
                    PlayerEventsWrapper.Goal.OWN, PlayerEventsWrapper.Goal.OWN_GOAL -> EventSubTypeModel.OWN_GOAL
                }
                is PlayerEventsWrapper.PenaltyPlayerEvent -> when (event.penaltyType) {
                    PlayerEventsWrapper.Penalty.MISSED, PlayerEventsWrapper.Penalty.MISS -> EventSubTypeModel.MISS
                    PlayerEventsWrapper.Penalty.SCORED, PlayerEventsWrapper.Penalty.GOAL -> EventSubTypeModel.GOAL
                }
                else -> null
            }

            // Only goals with a known minute, penalties with an outcome and red cards are kept
            val skip = when (event) {
                is PlayerEventsWrapper.GoalPlayerEvent -> eventSubTypeModel == null || minute == null
                is PlayerEventsWrapper.PenaltyPlayerEvent -> eventSubTypeModel == null
                is PlayerEventsWrapper.RedCardPlayerEvent -> false
                else -> true
            }

            // For example, a goal whose minute is null is dropped, while a red card is kept with a
            // null subtype.
            return if (skip) null else {
                PlayerEventDataModelImpl(
                    teamId,
                    eventSubTypeModel,
                    injuryTime,
                    minute,
                    second,
                    teaser
                )
            }
        }
    }

    // TODO: redo with comparator
    override fun compareTo(other: PlayerEventDataModel): Int {
        // injuryTime is not compared. With 45:null against 45:30, the missing second becomes
        // Int.MAX_VALUE, so 45:30 sorts first; equal minute and second give 0.
        val minute1 = minute ?: Int.MAX_VALUE
        val second1 = second ?: Int.MAX_VALUE

        val minute2 = other.minute ?: Int.MAX_VALUE
        val second2 = other.second ?: Int.MAX_VALUE

        return if (minute1 == minute2 && second1 == second2) {
            0
        } else if (minute1 < minute2 || minute1 == minute2 && second1 < second2) {
            -1
        } else {
            1
        }
    }
}
