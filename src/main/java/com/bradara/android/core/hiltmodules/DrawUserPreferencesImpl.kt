/*
 * Adapts the app's Preferences to the draw feature's preference interface. Reads return only team
 * ids. Writes first turn a draw team into the stored team form through toPreferencesTeam, then
 * hand it to Preferences, which holds all the state; this class keeps none of its own.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.android.core.helper.Preferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.di.IDrawUserPreferences

class DrawUserPreferencesImpl(
    private val preferences: Preferences
) : IDrawUserPreferences {

    /**
     * Null when no favourite team is stored for this gender.
     */
    override fun getPreferredTeam(gender: Gender): String? =
        preferences.getFavouriteTeams()[gender]?.id

    override fun getFavouriteTeams(gender: Gender): ArrayList<String?> =
        preferences.getFollowedTeamsByGender(gender).map { it.id }.toCollection(ArrayList())

    override fun clearFavourites(gender: Gender) {
        preferences.clearFavouriteTeam(gender)
    }

    override fun saveFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        groupId: String?,
        competitionName: String?
    ) {
        val preferencesTeam = team.toPreferencesTeam(gender, competitionId, groupId, competitionName)
        // toMutableList makes a copy of every followed team, so the new one can be appended to
        // that copy.
        val followedTeams = preferences.getFollowedTeams().toMutableList()

        // A team already present, judged by PreferencesTeam's equals, leaves the list as it is and
        // skips the write entirely.
        if (!followedTeams.contains(preferencesTeam)) {
            followedTeams.add(preferencesTeam)
            preferences.followTeams(followedTeams, preferencesTeam)
        }
    }

    override fun removeFavourite(
        team: DrawAPIModel.Round.Pot.Team,
        gender: Gender,
        competitionId: String,
        groupId: String?,
        competitionName: String?
    ) {
        val preferencesTeam = team.toPreferencesTeam(gender, competitionId, groupId, competitionName)
        preferences.addFavouriteTeam(preferencesTeam)
    }

    /**
     * Takes only the team id, unlike the other writes, which build a full stored team first.
     */
    override fun removeDraw(teamId: String) {
        preferences.removeFavouriteTeam(teamId)
    }
}
