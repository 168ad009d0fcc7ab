package com.bradara.feature.stats.comparison.presentation.screen

import android.app.Application
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import javax.inject.Singleton

@Singleton
class StatsComparisonTrackingHelper(
    private val application: Application,
    private val competitionGetterHelper: CompetitionGetterHelper,
) {
    /**
     * Reports one screen view. subSection4 is always the comparative constant, and
     * errorInformation is sent as subSection6.
     */
    fun trackScreen(
        pageType: String,
        section1: String,
        competitionId: String,
        section3: String,
        errorInformation: String,
    ) {
        // competitionId is passed to CompetitionGetterHelper on every call.
        application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = pageType,
                section1 = section1,
                section3 = section3,
                subSection4 = TrackingConst.Value.SUB_SECTION_4_COMPARIOSN,
                competition = competitionGetterHelper.getCompetition(competitionId),
                subSection6 = errorInformation,
            ),
        )
    }

    companion object {
        /**
         * Fixes pageType to the comparative constant, so callers pass only sections, competition
         * and error text.
         */
        fun StatsComparisonTrackingHelper.trackComparative(
            section1: String,
            competitionId: String,
            section3: String,
            errorInformation: String,
        ) = trackScreen(
            pageType = TrackingConst.Value.PAGE_TYPE,
            section1 = section1,
            competitionId = competitionId,
            section3 = section3,
            errorInformation = errorInformation,
        )
    }

    private object TrackingConst {
        object Value {
            const val PAGE_TYPE = "comparative"
            /**
             * Same text as PAGE_TYPE but a separate constant, so each field can change alone.
             */
            const val SUB_SECTION_4_COMPARIOSN = "comparative"
        }
    }
}
