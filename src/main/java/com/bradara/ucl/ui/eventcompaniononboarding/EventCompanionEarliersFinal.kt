/*
 * Finds the competition of the earliest relevant tournament-phase match among the configured
 * event-companion competitions. It fetches matches for all configured ids in the default locale.
 * It then keeps tournament-phase matches the mapper deems relevant and returns the competition id
 * of the one with the smallest kick-off time, or null when none remain.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import java.util.Locale

class EventCompanionEarliersFinal internal constructor(
    private val matchRepository: MatchRepository,
    private val settingsHelper: SettingsHelperV2,
    private val mapper: EventCompanionMapper,
) {
    suspend fun getCompetitionIdForTheLastMatch(): String? {
        val matches = matchRepository.getMatches(
            settingsHelper.getEventCompanionCompetitionIds().toTypedArray(),
            locale = Locale.getDefault()
        )
        return matches.filter {
            it.round?.competitionPhase == CompetitionPhaseModel.TOURNAMENT
        }.filter {
            EventCompanionMapper.isMatchRelevant(it.status, it.kickOffTime)
        }.minByOrNull {
            it.kickOffTime
        }?.competitionId
    }
}
