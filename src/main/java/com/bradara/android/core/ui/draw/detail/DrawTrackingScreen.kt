/*
 * Builds screen tracking definitions for a draw's detail screen and its commentary screen. Both
 * resolve the competition from the configured supported competitions and the given code, then pass
 * it with the draw id to ScreenTrackingDefinition. Both add the same four draw parameters and
 * differ only in the second name part and the screen name suffix.
 */
package com.bradara.android.core.ui.draw.detail

import android.os.Bundle

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

class DrawTrackingScreen {

    /**
     * The keys are fixed tracking parameter names, and the competition id comes from the resolved
     * competition, not from the code passed in.
     */
    private fun buildExtraParametersBundle(id: String, statusName: String, title: String, competitionId: String): Bundle {
        return Bundle().apply {
            putString("draw_id", id)
            putString("draw_status", statusName)
            putString("draw_name", title)
            putString("competition_id_draw", competitionId)
        }
    }

    fun getDrawDetail(id: String, statusName: String, title: String, competitionCode: String?): ScreenTrackingDefinition {

        val competition = CompetitionHelper.getCompetitionByCode(UefaCoreConfiguration.get().supportedCompetitionList, competitionCode)

        return object : ScreenTrackingDefinition("draw", "detail", "draws", id, competition = competition) {
            // This is computed on every read, so the competition is looked up again from the
            // current configuration instead of reusing the one resolved above.
            override val extraParameters: Bundle? get() {
                val competitionId = CompetitionHelper.getCompetitionByCode(UefaCoreConfiguration.get().supportedCompetitionList, competitionCode).competitionId
                return buildExtraParametersBundle(id, statusName, title, competitionId)
            }

            // For id 42 this gives draws/42/, and the commentary variant gives
            // draws/42/commentary/.
            override fun getScreenNameSuffix(): String {
                return "draws/$id/"
            }
        }
    }

    fun getDrawCommentatry(id: String, statusName: String, title: String, competitionCode: String?): ScreenTrackingDefinition {

        val competition = CompetitionHelper.getCompetitionByCode(UefaCoreConfiguration.get().supportedCompetitionList, competitionCode)

        return object : ScreenTrackingDefinition("draw", "commentary", "draws", id, competition = competition) {
            override val extraParameters: Bundle? get() {
                val competitionId = CompetitionHelper.getCompetitionByCode(UefaCoreConfiguration.get().supportedCompetitionList, competitionCode).competitionId
                return buildExtraParametersBundle(id, statusName, title, competitionId)
            }

            override fun getScreenNameSuffix(): String {
                return "draws/$id/commentary/"
            }
        }
    }

}
