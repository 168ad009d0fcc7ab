/*
 * Describes one player's match event: team, optional subtype, optional time parts, name and
 * teaser; implementations set the ordering.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.EventSubTypeModel

interface PlayerEventDataModel : Comparable<PlayerEventDataModel> {
    val compositeKey: String

    val teamId: String

    val subType: EventSubTypeModel?

    val injuryTime: Int?

    val minute: Int?

    val second: Int?

    val playerName: String

    val playerTeaser: PlayerTeaser
}
