/*
 * Player-of-the-match display data: player id, name, optional avatar and team details.
 */
package com.bradara.feature.match.ui.data.legacy

interface PlayerOfTheMatchModel {
    val playerId: String
    val playerName: String
    val playerAvatar: String?
    val teamId: String?
    val teamName: String
    val teamBadge: String
}
