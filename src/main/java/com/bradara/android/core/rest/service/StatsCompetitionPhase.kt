/*
 * Mirrors the two competition phases of CompetitionPhaseModel for stats requests.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.component.data.CompetitionPhaseModel

enum class StatsCompetitionPhase {
    QUALIFYING, TOURNAMENT;

    companion object {

        /**
         * Returns null for a null model or any value other than the two phases.
         */
        fun get(competitionPhaseModel: CompetitionPhaseModel?): StatsCompetitionPhase? {
            return when (competitionPhaseModel) {
                CompetitionPhaseModel.QUALIFYING -> StatsCompetitionPhase.QUALIFYING
                CompetitionPhaseModel.TOURNAMENT -> StatsCompetitionPhase.TOURNAMENT
                else -> null
            }
        }

    }
}
