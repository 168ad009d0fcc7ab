/*
 * Handles the skip and continue taps of a BaseClubsSelectorFragment. Type 0 tracks a skip and
 * reports refusal to the onboarding flow manager. Other types read the adapter's selected teams
 * and save them according to the fragment's teamSavedType. In favourite mode the first pick
 * becomes the favourite team. Otherwise the whole selection is stored as followed teams for the
 * fragment's gender. In both cases the listener then calls the fragment's loadClubs, which the
 * shown subclasses use either to advance onboarding or to pop the back stack.
 */
package com.bradara.ucl.ui.onboarding.followingclubs

import android.view.View
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.profile.FavouriteTrackerHelper
import com.bradara.ucl.helper.onboarding.OnboardingAction

class FollowingClubsClickListener(
    private val fragment: BaseClubsSelectorFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 skips the team selection, any other type saves the selection and continues
        when (clickType) {
            0 -> {
                GlobalTrackerHelper.Click.trackClick(ClickTrackingDefinition(
                        eventName = "onboarding",
                        action = "Skip team selection",
                        label = "onboarding",
                        extraMetadata = mapOf(
                                "onboarding_interaction" to "Skip team selection"
                        )
                ))
                fragment.onboardingFlowManager.handleAction(OnboardingAction.REFUSE_FROM_TEAM_SELECTION)
            }
            else -> {
                // If the adapter or its selection is null, nothing is saved or tracked, but
                // loadClubs still runs.
                fragment.clubsAdapter?.selectedItems?.let { selectedItems ->
                    if (fragment.teamSavedType == TeamSavedType.ONE_TEAM_SAVED_AS_FAVOURITE) {
                        // Only the first selected team is kept. The favourite selection is tracked
                        // with that team's international name even when converting it to a
                        // PreferencesTeam yields null and nothing is saved.
                        selectedItems.firstOrNull()?.let { teamDataModel ->
                            PreferencesTeam.fromTeam(teamDataModel)?.also { fragment.preferences.addFavouriteTeam(it) }
                            FavouriteTrackerHelper.trackSelectFavourite(teamDataModel.internationalName, fragment.trackingContext)
                        }
                    } else {
                        // The last element of the converted list is used, so it is null when the
                        // selection is empty or when the last team cannot be converted.
                        val selectedTeam: PreferencesTeam? = selectedItems.map { PreferencesTeam.fromTeam(it) }.lastOrNull()
                        // followedTeams drops teams that convert to null, so it can be shorter
                        // than the selection.
                        fragment.preferences.followTeamsForGender(
                                gender = fragment.gender,
                                followedTeams = ArrayList(selectedItems.mapNotNull { PreferencesTeam.fromTeam(it) }),
                                team = selectedTeam
                        )
                        // Only teams whose gender matches the last selected team are counted and
                        // named. For example, if A, B and C are selected with C last, and only A
                        // shares C's gender, the action becomes "Select 2 followed team/s - A; C".
                        val selectedTeamNames: List<String> = selectedItems.filter { it.gender == selectedTeam?.gender }.map { it.internationalName }
                        GlobalTrackerHelper.Click.trackClick(ClickTrackingDefinition(
                                label = fragment.trackingContext.toTrackingLabel(),
                                action = "Select [PLACEHOLDER_NUMBER] followed team/s - [PLACEHOLDER_TEAM_NAME]"
                                        .replace("[PLACEHOLDER_NUMBER]", selectedTeamNames.size.toString())
                                        .replace("[PLACEHOLDER_TEAM_NAME]", selectedTeamNames.joinToString(separator = "; ")),
                                eventName = "select_followed_teams",
                                extraMetadata = mapOf(
                                        "selected_teams" to selectedTeamNames.size.toString()
                                )
                        ))
                    }
                }
                // Runs only after the preference calls above have been made, whichever branch was
                // taken.
                fragment.loadClubs()
            }
        }
    }
}
