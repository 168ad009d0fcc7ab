package com.bradara.feature.stats.comparison.presentation.screen

import android.app.Application
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsComparisonTrackingHelper @Inject constructor(
    private val application: Application,
    private val competitionGetterHelper: CompetitionGetterHelper,
) {
    /**
     * Reports one screen view. The inner page sub type is always the comparative constant;
     * section1 and section3 go to the content sections 1 and 3.
     */
    fun trackScreen(
        pageType: String,
        section1: String,
        competitionId: String,
        section3: String,
        screenNameSuffix: String,
    ) {
        // competitionId is passed to CompetitionGetterHelper on every call.
        application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = pageType,
                innerPageSubType = TrackingConst.Value.SUB_SECTION_4_COMPARIOSN,
                contentSection1 = section1,
                contentSection3 = section3,
                competition = competitionGetterHelper.getCompetition(competitionId),
                screenNameSuffix = screenNameSuffix,
            ),
        )
    }

    /**
     * Fixes pageType to the comparative constant, so callers pass only sections, competition
     * and screen name.
     */
    fun trackComparative(
        section1: String,
        competitionId: String,
        section3: String,
        screenNameSuffix: String,
    ) = trackScreen(
        pageType = TrackingConst.Value.PAGE_TYPE,
        section1 = section1,
        competitionId = competitionId,
        section3 = section3,
        screenNameSuffix = screenNameSuffix,
    )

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
