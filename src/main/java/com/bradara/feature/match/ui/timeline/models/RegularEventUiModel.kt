package com.bradara.feature.match.ui.timeline.models

/**
 * A card, goal or substitution on the timeline, drawn on the side of the team it belongs to.
 * playerId is the player named in the title, secondActorId the one named in the subtitle (e.g.
 * the player substituted).
 */
data class RegularEventUiModel(
    val title: String,
    val imgRes: Int,
    val time: String,
    val eventSide: RegularEventUiType,
    val subTitle: String? = null,
    val playerId: String?,
    val secondActorId: String?,
) : EventUiModel() {

    enum class RegularEventUiType {
        HOME,
        AWAY,
    }
}
