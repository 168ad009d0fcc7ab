/*
 * Records the selection of a spectator card with the shared card tracker, tagging it with the
 * spectator category and the competition that is current at call time.
 */
package com.bradara.feature.eventcompanion

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCompanionSpectatorCardTracking @Inject constructor(
    @ApplicationContext val context: Context,
    val competitionSwitcher: CompetitionSwitcher
) {

    /**
     * The card name serves as both item id and name, and the variant is passed through as given.
     */
    fun trackSpectatorCard(name: String, variant: String) {
        val cardData = CardTrackingModel.Builder(itemId = name).apply {
            this.name = name
            category = "spectator"
            this.variant = variant
            brand = competitionSwitcher.getCompetition().competitionId
        }.build()

        // build can return null, and then nothing is tracked.
        cardData?.let {
            CardTracker.trackItemSelect(it)
        }
    }
}
