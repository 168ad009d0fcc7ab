/*
 * Builds a fresh home-screen tracking definition on every read of screenTracking, so it always
 * reflects the current competition.
 */
package com.bradara.ucl.ui.homefeed

import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

class HomeFeedTrackingScreen {
    val screenTracking: ScreenTrackingDefinition
        get() {
            val competitionCode = UefaCoreConfiguration.get().currentCompetition.competitionCode
            // The name is the lowercased competition code followed by " home"; for example, code
            // "UCL" gives "ucl home". Lowercasing uses LanguageHelper.locale, and the suffix is
            // "home/".
            return object : ScreenTrackingDefinition("hub", String.format("%s home", competitionCode.lowercase(LanguageHelper.locale)), null, null, null, true, CoreContent.Type.HOME) {
                override fun getScreenNameSuffix() = "home/"
            }
        }
}
