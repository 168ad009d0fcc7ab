/*
 * Turns team picker interactions into analytics events. Each click method gets the screen name
 * from the given screen definition, fills a fixed action template with team names or a count, and
 * passes action, label and screen name to GlobalTrackerHelper.logClickEvent. Screen views go
 * through trackScreen, which maps the chooser type to a TrackingScreen and adds usage and section
 * values in a Bundle. No state is kept between calls, so the methods can be called in any order.
 */
package com.bradara.ucl.ui.onboarding.yourteams

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTracking
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.helper.tracking.TrackingScreen
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.ui.onboarding.followingclubs.BaseClubsSelectorFragment
import java.util.HashMap

object TeamSelectionTrackingHelper {
    @JvmStatic
    fun getTrackingScreen(chooserType: BaseClubsSelectorFragment.ChooserType): TrackingScreen {
        // The when covers every ChooserType with no else branch, so a new chooser type will not
        // compile until it gets its own TrackingScreen here.
        return when (chooserType) {
            BaseClubsSelectorFragment.ChooserType.FAVOURITE -> TrackingScreen.TEAM_PICKER_FAVOURITE
            BaseClubsSelectorFragment.ChooserType.FOLLOWED -> TrackingScreen.TEAM_PICKER_FOLLOWED
        }
    }

    /**
     * Maps usage to the content section text sent with screen views; YourTeamsTrackHelper maps
     * usage to the same two strings for its own screen definition and labels.
     */
    private fun getUsageTrackingValue(usage: YourTeamsFragment.Usage): String {
        return when (usage) {
            YourTeamsFragment.Usage.YOUR_TEAMS -> "your teams"
            YourTeamsFragment.Usage.PROFILE -> "profile"
        }
    }

    @JvmStatic
    fun trackFavouriteTeamRemovalClick(context: Context, label: String, trackingScreen: ScreenTrackingDefinition, teamInternationalName: String) {
        val screenName = trackingScreen.screenName(context)
        // Only the placeholder is swapped, so a team name of "Real" gives the action "Remove
        // favorite - Real"; the other templates in this object work the same way.
        val action = "Remove favorite - [PLACEHOLDER_TEAM_NAME]".replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        GlobalTrackerHelper.logClickEvent(action, label, screenName)
    }

    @JvmStatic
    fun trackFavouriteTeamSelected(context: Context, label: String, trackingScreen: ScreenTracking, teamInternationalName: String) {
        val screenName = trackingScreen.screenName(context)
        val action = "Select favorite - [PLACEHOLDER_TEAM_NAME]".replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        GlobalTrackerHelper.logClickEvent(action, label, screenName)
    }

    @JvmStatic
    fun trackFollowedTeamRemovalClick(context: Context, label: String, trackingScreen: ScreenTracking, teamInternationalName: String) {
        val screenName = trackingScreen.screenName(context)
        val action = "Remove followed - [PLACEHOLDER_TEAM_NAME]".replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        GlobalTrackerHelper.logClickEvent(action, label, screenName)
    }

    @JvmStatic
    fun trackFollowedTeamSelected(context: Context, label: String, trackingScreen: ScreenTracking, teamInternationalName: String, metadataValue: String?) {
        val screenName = trackingScreen.screenName(context)
        val action = "Select followed - [PLACEHOLDER_TEAM_NAME]".replace("[PLACEHOLDER_TEAM_NAME]", teamInternationalName)
        val metadata = HashMap<String, String>()
        // The category entry is added only when a value is given; with null an empty map is still
        // passed, so this method always calls the overload that takes metadata.
        metadataValue?.let { metadata["category"] = it }
        GlobalTrackerHelper.logClickEvent(action, label, screenName, metadata)
    }

    @JvmStatic
    fun trackFollowedTeamsSummary(context: Context, label: String, trackingScreen: ScreenTracking, listTeamNames: List<String>) {
        val screenName = trackingScreen.screenName(context)
        val listTeamNamesFormatted = listTeamNames.joinToString("; ")
        // The count is put in before the names, so team names are never searched for the count
        // placeholder; for ["A", "B"] the action is "Select 2 followed team/s - A; B", and an
        // empty list gives "Select 0 followed team/s - ".
        val action = "Select [PLACEHOLDER_NUMBER] followed team/s - [PLACEHOLDER_TEAM_NAME]".replace("[PLACEHOLDER_NUMBER]", listTeamNames.size.toString()).replace("[PLACEHOLDER_TEAM_NAME]", listTeamNamesFormatted)
        GlobalTrackerHelper.logClickEvent(action, label, screenName)
    }

    @JvmStatic
    fun trackOnboardingSkipTeamSelection(context: Context, trackingScreen: ScreenTracking) {
        val screenName = trackingScreen.screenName(context)
        val action = "Skip team selection"
        GlobalTrackerHelper.logClickEvent(action, "onboarding", screenName)
    }

    @JvmStatic
    fun trackScreen(activity: Activity?, chooserType: BaseClubsSelectorFragment.ChooserType, usage: YourTeamsFragment.Usage) {
        val bundle = Bundle()
        val customUsageValue = getUsageTrackingValue(usage)
        // content_section_2 carries the usage and content_section_3 is always "team picker", while
        // the competition is read from the core configuration at call time.
        bundle.putString("content_section_2", customUsageValue)
        bundle.putString("content_section_3", "team picker")
        GlobalTrackerHelper.trackScreen(activity, getTrackingScreen(chooserType), UefaCoreConfiguration.get().currentCompetition, bundle)
    }
}
