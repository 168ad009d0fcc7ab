package com.bradara.feature.core.configuration

import android.content.Context
import androidx.preference.PreferenceManager
import com.bradara.feature.common.datamodels.competition.Competition
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
class CompetitionSwitcher(
    private val context: Context,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val competitionFallbacks: ICompetitionFallbacks,
) {
    private val preferences: CompetitionSwitcherPreferences by lazy {
        CompetitionSwitcherPreferences(
            competitionFallbacks
        )
    }

    /**
     * New subscribers receive only later emissions, never past ones.
     */
    val competitionSubject : PublishSubject<Any> = PublishSubject.create<Any>()
    private var cachedCompetition: CompetitionSwitcherCompetition? = null
    /**
     * Resolved once and cached, so later changes to the stored code are not seen by this instance.
     */
    fun getCompetition(): Competition {
        if (cachedCompetition == null) {
            val switcherPreferences = preferences

            // Without a stored selection the fallback competition code is used.
            val competitionCode = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("PREF_SELECTED_COMPETITION_CODE", null)
                ?: run {
                    // The fallback hook runs only when nothing is stored, before the fallback code
                    // is used.
                    switcherPreferences.competitionFallbacks.applyFallback()
                    switcherPreferences.competitionFallbacks.getFallbackCompetitionCode()
                }
            val realCompetition = competitionGetterHelper.requireCompetition(competitionCode)

            cachedCompetition = CompetitionSwitcherCompetition(
                realCompetition
            )
        }
        return cachedCompetition!!.competititon
    }

    fun getCurrentCompetition(): Competition = getCompetition()

    /**
     * Stores [competition]'s code for the next start, makes it the cached one and tells the
     * subscribers of [competitionSubject].
     */
    fun setCurrentCompetition(competition: Competition) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("PREF_SELECTED_COMPETITION_CODE", competition.competitionCode)
            .apply()
        cachedCompetition = CompetitionSwitcherCompetition(competition)
        competitionSubject.onNext(competition)
    }
}
