/*
 * Implements TrackingConfig by reading tracking names and codes from the remote settings in
 * RSRepository, looked up by competition id. The competition name and code lookups return null
 * when the id is null or the settings have no advertisement block. The mixed-competitions name
 * first decides which competition to use. It starts from the current competition in
 * CompetitionSwitcher and the allowed theme for the content type, then reads that competition's
 * settings. Season names come from the shared SeasonProvider, with a fixed fallback text.
 */
package com.bradara.feature.core.tracking.di

import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ISeasonProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig

class HiltTrackingConfig(
    private val remoteSettingsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher
) : TrackingConfig {

    /**
     * Bound to the SeasonProvider singleton instead of a constructor parameter, so every instance
     * reads the same season data.
     */
    private val seasonProvider: ISeasonProvider = SeasonProvider

    override fun competitionTrackingName(competitionId: String?): String? {
        return competitionId?.let { remoteSettingsRepository.getSettingsForId(it).advertisement?.competitionTrackingName }
    }

    override fun competitionTrackingCode(competitionId: String?): String? {
        return competitionId?.let { remoteSettingsRepository.getSettingsForId(it).advertisement?.competitionTrackingCode }
    }

    override fun mixedCompetitionsTrackingName(contentType: CoreContent.Type?): String? {
        val currentCompetition = competitionSwitcher.getCompetition()
        val preselectedTheme = remoteSettingsRepository.getSettingsForId(competitionSwitcher.getCompetition().competitionId)
            .getContentByType(contentType)?.allowedTheme
        // The competition changes only when an allowed theme exists and differs from the current
        // code, ignoring case. For example, current code "abc" with theme "XYZ" picks the first
        // known competition whose code is "xyz" in any case, and keeps the current one if none
        // matches.
        val competition = if (preselectedTheme != null && !currentCompetition.competitionCode.equals(preselectedTheme, ignoreCase = true)) {
            // First known competition whose code matches the allowed theme
            remoteSettingsRepository.getAllCompetitions().firstOrNull { candidate ->
                candidate.competitionCode.equals(preselectedTheme, ignoreCase = true)
            } ?: currentCompetition
        } else {
            currentCompetition
        }

        return remoteSettingsRepository.getCompetitionSettings(competition).advertisement?.mixedCompetitionsTrackingName
    }

    override fun seasonName(competitionId: String?): String {
        return if (competitionId != null) {
            val competitionSeasonId = seasonProvider.getSeasonId(competitionId)
            // A null season id from the provider gets the same fallback text as a null competition
            // id, so this method never returns null.
            competitionSeasonId ?: "current season"
        } else "current season"
    }
}
