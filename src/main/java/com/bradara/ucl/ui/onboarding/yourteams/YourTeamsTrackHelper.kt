/*
 * Builds the analytics screen definition for the your-teams page and logs its screen views and
 * team-removal clicks through TeamSelectionTrackingHelper and GlobalTrackerHelper. Each call
 * creates a new definition from the usage, the mode and the teams currently stored in Preferences,
 * so the reported state matches storage at the moment of the call. Every public tracking method
 * except getBaseScreenName does nothing unless both usage and mode are non-null.
 */
package com.bradara.ucl.ui.onboarding.yourteams

import android.app.Activity
import android.content.Context
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingNamingHelper
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper

object YourTeamsTrackHelper {

    /**
     * Appended both by the definition's getScreenNameSuffix override and by getBaseScreenName,
     * which keeps the two screen names aligned.
     */
    private const val SCREEN_SUFFIX = "yourteams/"

    private fun getTrackingScreen(usage: YourTeamsFragment.Usage, mode: YourTeamsFragment.Mode): ScreenTrackingDefinition {
        val screenName = "yourteams"

        val usageContentSection = when (usage) {
            YourTeamsFragment.Usage.YOUR_TEAMS -> "your teams"
            YourTeamsFragment.Usage.PROFILE -> "profile"
        }

        // Edit mode takes priority over stored data; in read mode, having no favourite and no
        // followed teams gives "empty", and any stored team, favourite or followed, gives
        // "selected".
        val section3 = if (mode == YourTeamsFragment.Mode.EDIT) {
            "edit"
        } else if (Preferences.getInstance().favouriteTeam == null && Preferences.getInstance().followedTeams.isEmpty()) {
            "empty"
        } else {
            "selected"
        }

        return object : ScreenTrackingDefinition(
            screenName,
            section3,
            usageContentSection,
            null,
            null,
            false,
            CoreContent.Type.FAVOURITE_FOLLOWED,
            UefaCoreConfiguration.get().distributionFallbackCompetition) {
            override fun getScreenNameSuffix(): String {
                return SCREEN_SUFFIX
            }
        }
    }

    fun getBaseScreenName(context: Context): String {
        // The result is the competition's base page name with "yourteams/" appended directly, with
        // no separator added between them.
        val baseScreenName = TrackingNamingHelper.getBaseCompetitionPageName(context, CompetitionHelper.getCurrentCompetitionOrFallback())
        return baseScreenName + SCREEN_SUFFIX
    }

    fun trackFollowedTeamRemoved(context: Context, teamName: String, usage: YourTeamsFragment.Usage?, mode: YourTeamsFragment.Mode?) {
        val label = when (usage) {
            YourTeamsFragment.Usage.YOUR_TEAMS -> "your teams"
            YourTeamsFragment.Usage.PROFILE -> "profile"
            else -> ""
        }

        // Nothing is logged unless both usage and mode are non-null, because building the screen
        // definition needs both values.
        usage?.let { _usage ->
            mode?.let {_mode ->
                TeamSelectionTrackingHelper.trackFollowedTeamRemovalClick(context, label, getTrackingScreen(_usage, _mode), teamName)
            }
        }
    }
    

    fun trackRemoveFavouriteTeam(context: Context, mode: YourTeamsFragment.Mode?, usage: YourTeamsFragment.Usage?, teamName: String) {
        val label = when (usage) {
            YourTeamsFragment.Usage.YOUR_TEAMS -> "your teams"
            YourTeamsFragment.Usage.PROFILE -> "profile"
            else -> "-"
        }

        usage?.let { _usage ->
            mode?.let {_mode ->
                TeamSelectionTrackingHelper.trackFavouriteTeamRemovalClick(context, label, getTrackingScreen(_usage, _mode), teamName)
            }
        }
    }

    /**
     * If either argument is null, no screen view is sent; otherwise the reported section reflects
     * what Preferences holds at this moment.
     */
    fun trackScreen(activity: Activity?, mode: YourTeamsFragment.Mode?, usage: YourTeamsFragment.Usage?) {
        usage?.let { _usage ->
            mode?.let { _mode ->
                val trackingScreen = getTrackingScreen(_usage, _mode)
                GlobalTrackerHelper.trackScreen(activity, trackingScreen)
            }
        }
    }
}
