/*
 * Builds one screen-tracking event for the your-teams hub and sends it through
 * trackScreenWithConfig. The page sub-type and name suffix come from the mode and, in read mode,
 * from whether Preferences holds any favourite or followed team.
 */
package com.bradara.ucl.ui.teams.yourteams

import android.app.Application
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment.Mode

object YourTeamsTrackHelper {

    @JvmStatic
    fun trackScreen(
        application: Application,
        mode: Mode?,
        usage: YourTeamsUsage?,
        gender: String,
    ) {
        // Without both a usage and a mode nothing is tracked.
        if (usage == null || mode == null) return

        // This when has no else branch, so any new YourTeamsUsage value needs its own label here.
        val contentSection1 = when (usage) {
            YourTeamsUsage.YOUR_TEAMS -> "your teams"
            YourTeamsUsage.PROFILE -> "profile"
        }
        // Slashes are dropped only here: a gender of "a/b" gives "ab" for section two but
        // "yourteams/a/b" for section three.
        val contentSection2 = gender.replace("/", "")
        val screenNameSuffix = if (mode == Mode.EDIT) {
            "edit"
        } else {
            // In read mode, one stored favourite or followed team is enough for "selected"; none
            // of either gives "empty".
            val hasFavourites = Preferences.getInstance().favouriteTeamIds.isNotEmpty()
            val hasFollowings = Preferences.getInstance().followedTeams.isNotEmpty()

            if (hasFavourites || hasFollowings) "selected" else "empty"
        }

        val screen = ScreenTrackingDefinition(
            pageType = "yourteams",
            innerPageSubType = screenNameSuffix,
            screenNameSuffix = screenNameSuffix,
            contentSection1 = contentSection1,
            contentSection2 = contentSection2,
            screenContentType = CoreContent.Type.FAVOURITE_FOLLOWED,
            competition = UefaCoreConfiguration.get()
                .distributionFallbackCompetition,
            contentSection3 = "yourteams/$gender",
        )
        trackScreenWithConfig(application, screen)
    }
}
