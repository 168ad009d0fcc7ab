/*
 * Parcelable data-class form of PlayerOfTheMatchModel that also carries matchId; the empty
 * companion object serves as a target for companion extension functions.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerOfTheMatchModelImpl(
    override val playerId: String,
    override val playerName: String,
    override val playerAvatar: String?,
    override val teamName: String,
    override val teamBadge: String,
    val matchId: String,
    override val teamId: String?
) : PlayerOfTheMatchModel, Parcelable {
    companion object
}
