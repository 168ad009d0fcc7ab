package com.bradara.ucl.helper

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.CompetitionSwitcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Makes a competition the app's current one, as the competition switcher does, for links that
 * open content of a given competition.
 */
@Singleton
class AppCompetitionSetter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val competitionSwitcher: CompetitionSwitcher,
) {

    /**
     * Stores the choice for the next start, makes it the current competition of the core
     * configuration and tells the switcher's subscribers.
     */
    fun switchCompetition(competition: Competition) {
        UclPreferences.getDefaultPreferences(context).edit()
            .putString("PREF_SELECTED_COMPETITION_CODE", competition.competitionCode)
            .apply()
        UefaCoreConfiguration.current.switcherCompetition = competition
        competitionSwitcher.competitionSubject.onNext(competition)
    }
}
