/*
 * Holds one spectator card item for the home feed: its display model, the SpectatorCard it comes
 * from, a competition id and an optional position. The init block copies the constructor arguments
 * into read-only properties.
 */
package com.bradara.feature.homefeed.presentation.models

import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.eventcompanion.SpectatorCard

class HomeFeedSpectatorCard(
    spectatorCardModel: SpectatorCardModel,
    spectatorCard: SpectatorCard,
    ecCompetitionId: String,
    position: Int?,
) : HomeFeedEcCards() {
    val spectatorCardModel: SpectatorCardModel
    val spectatorCard: SpectatorCard
    val ecCompetitionId: String
    val position: Int?
    init {
        this.spectatorCardModel = spectatorCardModel
        this.spectatorCard = spectatorCard
        this.ecCompetitionId = ecCompetitionId
        this.position = position
    }
}
