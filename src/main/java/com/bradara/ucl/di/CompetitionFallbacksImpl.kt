package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.UclPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The competition of this distribution that the app falls back to while no competition is
 * selected.
 */
@Singleton
class CompetitionFallbacksImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : ICompetitionFallbacks {

    /**
     * Stores the fallback as the selected competition when none is selected yet.
     */
    override fun applyFallback() {
        val preferences = UclPreferences.getDefaultPreferences(context)
        if (!preferences.contains(PREF_SELECTED_COMPETITION_CODE)) {
            preferences.edit().putString(PREF_SELECTED_COMPETITION_CODE, getFallbackCompetitionCode()).apply()
        }
    }

    override fun getFallbackCompetitionCode(): String =
        CompetitionHelper.getFallbackCompetitionForDistribution().competitionCode

    override fun getFallbackCompetition(): Competition? = CompetitionHelper.getFallbackCompetitionForDistribution()

    private companion object {
        const val PREF_SELECTED_COMPETITION_CODE = "PREF_SELECTED_COMPETITION_CODE"
    }
}
