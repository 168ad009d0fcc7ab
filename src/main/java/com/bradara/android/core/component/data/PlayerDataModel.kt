/*
 * Describes a player by name variants, id, shirt number, team, photo, country and position.
 */
package com.bradara.android.core.component.data

import com.bradara.feature.common.datamodels.player.PlayerFieldPosition

interface PlayerDataModel {
    val firstName: String?
    val lastName: String?
    val nickname: String?
    val displayName: String?
    val internationalName: String?
    val id: String?
    val shirtNumber: Int?
    val teamName: String
    val photoUrl: String?
    val countryCode: String?
    val fieldPosition: PlayerFieldPosition
    val positionLabel: String?
}
