package com.bradara.ucl.helper.idp.teamsUpdater

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.idp.IdpCompetition

/**
 * Pushes local favourite and followed teams to the IDP user. Follow lists are given as additions
 * and removals rather than a full set.
 */
interface InternalSyncCallback {
    /**
     * set multiple national teams as following teams
     * also override currently following teams
     *
     * @param newTeamCountryCodes countryCodes of newly following national teams
     * @param unfollowTeamCountryCodes countryCodes of unfollowing national teams
     */
    fun syncNationalTeams(
        newTeamCountryCodes: ArrayList<String>,
        unfollowTeamCountryCodes: List<String>
    )

    /**
     * set the currently logged in user's favourite national team
     *
     * @param gender gender of the national team
     * @param countryCode countrycode of the national team
     */
    fun updateFavouriteNationalTeam(gender: Gender, countryCode: String)

    /**
     * set the currently logged in user's favourite club of mentioned competition
     *
     * @param idpCompetition idpCompetition which the favourite club is associated with
     * @param clubId unique id of the favourite club
     */
    fun updateFavouriteClubTeam(idpCompetition: IdpCompetition?, clubId: String)

    /**
     * set multiple clubs as following teams
     * also override currently following clubs
     *
     * @param newClubIds unique club ids of newly following clubs
     * @param unfollowingClubIds unique club ids of unfollowing clubs
     */
    fun syncClubTeams(newClubIds: ArrayList<String>, unfollowingClubIds: List<String>)
}
