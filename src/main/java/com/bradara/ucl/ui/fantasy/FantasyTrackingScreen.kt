/*
 * Declares the tracking definition for the fantasy game screen, whose screen-name suffix is
 * "uclfantasy/".
 */
package com.bradara.ucl.ui.fantasy

import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition

object FantasyTrackingScreen : ScreenTrackingDefinition(
    "uclfantasy", "", "onboarding"
) {
    override fun getScreenNameSuffix() = "uclfantasy/"
}
