/*
 * Builds the screen-tracking definition for the more menu, with MORE_MENU content type and a fixed
 * screen-name suffix of "menu/".
 */
package com.bradara.ucl.ui.drawer

import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

class MoreMenuTrackingScreen {

    fun getScreenTracking(): ScreenTrackingDefinition {

        val type = CoreContent.Type.MORE_MENU

        // An anonymous subclass is used so the suffix can be overridden.
        return object : ScreenTrackingDefinition("menu", "competition", "menu", screenContentType = type) {
            override fun getScreenNameSuffix(): String {

                return "menu/"
            }
        }

    }
}
