package com.bradara.android.core.component.data

import com.bradara.android.core.rest.model.player.PlayerTeaser

/**
 * Defines data model class for player event.
 */

interface PlayerEventDataModel : Comparable<PlayerEventDataModel> {
    /**
     * getUniqueId joins these fields without separators. A null subType, injuryTime, minute or
     * second adds an empty string.
     */
    val teamId: String
    val scorerId: String
    val injuryTime: Int?
    val subType: EventSubTypeModel?
    val minute: Int?
    val second: Int?
    val playerTeaser: PlayerTeaser

    /**
     * The PlayerEvent don't have any unique identification that identifies event uniquely  so need to create
     * artificial unique using different fields
     */
    fun getUniqueId() = "${teamId}${subType?.name ?: ""}${playerTeaser.id}${scorerId}${injuryTime ?: ""}${minute ?: ""}${second ?: ""}"
}
