/*
 * Supplies the screen-tracking definition for the match listing screen, pairing fixed page labels
 * with the MATCHES_DRAWS content type.
 */
package com.bradara.ucl.ui.matchesScreen

import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

internal class MatchesTrackingScreen {

    /**
     * Each read builds a new anonymous definition, so callers get a fresh instance every time.
     */
    val screenTracking: ScreenTrackingDefinition
        get() = object : ScreenTrackingDefinition(
            pageType = "match listing",
            innerPageSubType = "matches",
            contentSection1 = "competition calendar",
            contentSection2 = "match calendar",
            screenContentType = CoreContent.Type.MATCHES_DRAWS,
        ) {
            override fun getScreenNameSuffix(): String = "matches/"
        }

}
