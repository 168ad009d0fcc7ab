package com.bradara.gaminghub.uclfantasy.framework.ui.profile.domesticform

import androidx.recyclerview.widget.DiffUtil

/** One row of the player's domestic form: a club match as shown, with the player's events in it. */
data class DomesticFormUiModel(
    val playerId: String?,
    val teamId: String?,
    val awayTeamDisplayName: String?,
    val awayTeamCode: String?,
    val homeTeamDisplayName: String?,
    val homeTeamCode: String?,
    val awayScore: String?,
    val homeScore: String?,
    val competitionName: String?,
    val kickOffFormattedLocalDateTime: String?,
    val minutesPlayedOfficial: Int?,
    val domesticFormEvents: List<DomesticFormEvent>,
    val htId: String?,
    val atId: String?
)

/** Something the player did in a match, [count] times. */
sealed class DomesticFormEvent(open val count: Int) {
    data class Goal(override val count: Int = 1) : DomesticFormEvent(count)
    data class Assists(override val count: Int = 1) : DomesticFormEvent(count)
    data class RedCard(override val count: Int = 1) : DomesticFormEvent(count)
    data class YellowCard(override val count: Int = 1) : DomesticFormEvent(count)
}

/** Rows are the same match when both sides and the kick-off are the same. */
val domesticFormUiModelComparator = object : DiffUtil.ItemCallback<DomesticFormUiModel>() {
    override fun areItemsTheSame(oldItem: DomesticFormUiModel, newItem: DomesticFormUiModel): Boolean =
        oldItem.htId == newItem.htId && oldItem.atId == newItem.atId &&
            oldItem.kickOffFormattedLocalDateTime == newItem.kickOffFormattedLocalDateTime

    override fun areContentsTheSame(oldItem: DomesticFormUiModel, newItem: DomesticFormUiModel): Boolean =
        oldItem == newItem
}
