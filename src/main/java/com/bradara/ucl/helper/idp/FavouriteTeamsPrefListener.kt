/*
 * Reacts to shared-preference changes by pushing the app's favourite and followed teams to the IDP
 * user, so the local choice overrides the IDP. Each change first checks that IDP is enabled, then
 * wraps the current Idp user in an IdpUpdater and hands it to IdpSyncController, with the branch
 * chosen by the preference key. Women followed teams are only logged, and keys not listed here are
 * ignored.
 */
package com.bradara.ucl.helper.idp

import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.idp.Idp
import com.bradara.ucl.helper.idp.teamsUpdater.IdpUpdater

class FavouriteTeamsPrefListener(private val controller: IdpSyncController) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (!IdpHelper.isIdpEnabled()) {
            //do not proceed further if idp is disabled
            return
        }
        // A new IdpUpdater is built for every change; if the Idp user is null, its update methods
        // skip all work.
        val idp = IdpUpdater(
            Idp.getInstance().user
        )

        // The key is nullable; a null key matches no branch, so nothing is synced.
        when (key) {
            "PREF_FAVOURITE_TEAM_WOMEN" -> {//FAVOURITE WOMEN TEAM
                IdpSyncController.logSync("User changed favourite women team. Sync APP priority")
                controller.syncTeamForGender(
                    idp,
                    Gender.FEMALE
                )
            }
            "PREF_FAVOURITE_TEAM" -> {//FAVOURITE MEN TEAM
                IdpSyncController.logSync("User changed favourite men team. Sync APP priority")
                controller.syncTeamForGender(
                    idp,
                    Gender.MALE
                )
            }
            "PREF_FOLLOWED_TEAMS" -> {//FOLLOWING MEN TEAMS
                IdpSyncController.logSync("User changed followed men teams. Sync APP priority")
                // Only MALE entries are sent, because women followed teams are never synced (see
                // the last branch).
                controller.overrideIdpWithLocalFollowedClubs(
                    idp,
                    controller.preferences.followedTeams.filterTo(ArrayList()) { it.gender==Gender.MALE }
                )
            }
            "PREF_FOLLOWED_TEAMS_WOMEN" -> {//FOLLOWING WOMEN TEAMS
                //IGNORE CHANGES
                //the IDP does not support women followed teams

                IdpSyncController.logSync("User changed followed women teams. No sync (IDP does not support women followed teams)")
            }
        }
    }
}
