/*
 * Builds the screen tracking definition for the all-standings screen, using standings content type
 * and an anonymous subclass that fixes the screen name suffix to "standings/".
 */
package com.bradara.android.core.ui.standings

import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

class AllStandingsTrackingScreen {
    fun getScreenTracking(): ScreenTrackingDefinition {
        return object: ScreenTrackingDefinition(
            "standings",
            "current season",
            "standings",
            screenContentType = CoreContent.Type.STANDINGS
        ) {
            override fun getScreenNameSuffix(): String {
                return "standings/"
            }
        }
    }
}
