/*
 * Builds the screen tracking definition for the home hub from the competition that
 * CompetitionSwitcher currently reports.
 */
package com.bradara.feature.homefeed.presentation.tracking

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import javax.inject.Inject

class HomeScreenTrackingDefinition @Inject constructor(private val competitionSwitcher: CompetitionSwitcher) {

    fun createTrackingDefinition(): ScreenTrackingDefinition {
        // The sub type is the competition code in lower case plus " home", so a code of "ABC"
        // gives "abc home". The switcher is read again on every call, so each new definition
        // follows the current competition.
        return ScreenTrackingDefinition(
            pageType = "hub",
            innerPageSubType = String.format(
                "%s home",
                competitionSwitcher.getCompetition().competitionCode.lowercase(LanguageHelper.getLocale())
            ),
            screenContentType = CoreContent.Type.HOME,
            competition = competitionSwitcher.getCompetition(),
            screenNameSuffix = "home/"
        )
    }
}
