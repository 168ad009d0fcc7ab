/*
 * Applies team changes to an IDP user through InternalSyncCallback. Each operation runs only when
 * the user is non-null. It logs what it is about to change through Timber, calls the user's
 * setters or follow/unfollow methods, and then logs the user's resulting favourites and followed
 * teams. The sync methods unfollow first and follow second, so an ID in both lists is unfollowed
 * and then followed again.
 */
package com.bradara.ucl.helper.idp.teamsUpdater

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.idp.IdpCompetition
import com.bradara.idp.user.IdpUser
import timber.log.Timber

/**
 * With a null user every callback does nothing, and only logFavouritesAndFollowing logs a message.
 */
class IdpUpdater(private val user: IdpUser?): InternalSyncCallback {

    companion object {
        /**
         * log an information message
         */
        fun logMessage(message: String) {
            // All messages share one prefix, so sync traces can be filtered in the debug log.
            Timber.d("IDP Sync Updater - $message")
        }
    }

    override fun syncNationalTeams(newTeamCountryCodes: ArrayList<String>, unfollowTeamCountryCodes: List<String>) {
        user?.run {
            //unfollow teams no longer following
            logMessage("unfollowing FOLLOWING national team: ${unfollowTeamCountryCodes.joinToString(", ")}")
            unfollowTeamCountryCodes.forEach {
                unfollowNationalTeam(it)
            }

            //follow teams newly following
            logMessage("following FOLLOWING national team: ${newTeamCountryCodes.joinToString(", ")}")
            newTeamCountryCodes.forEach {
                followNationalTeam(it)
            }

            //log the new values after syncing
            logFavouritesAndFollowing()
        }
    }

    override fun updateFavouriteNationalTeam(gender: Gender, countryCode: String) {
        user?.run {
            logMessage("updating FAVOURITE national team: $countryCode (${gender.name})")
            // A gender other than MALE or FEMALE sets nothing, but the current values are still
            // logged.
            when(gender) {
                Gender.MALE -> setFavouriteMenNationalTeam(countryCode)
                Gender.FEMALE -> setFavouriteWomenNationalTeam(countryCode)
                else -> {}
            }
            //log the new values after syncing
            logFavouritesAndFollowing()
        }
    }

    override fun updateFavouriteClubTeam(idpCompetition: IdpCompetition?, clubId: String) {
        user?.run {
            logMessage("updating FAVOURITE club team: $clubId (${idpCompetition?.name})")
            // The competition is passed through even when null, and the later log then leaves out
            // the club values.
            setFavouriteClub(idpCompetition, clubId)

            //log the new values after syncing
            logFavouritesAndFollowing(idpCompetition)
        }
    }

    override fun syncClubTeams(newClubIds: ArrayList<String>, unfollowingClubIds: List<String>) {
        user?.run {
            logMessage("unfollowing FOLLOWING club team: ${unfollowingClubIds.joinToString(", ")}")
            unfollowingClubIds.forEach {
                unfollowClub(it)
            }

            logMessage("following FOLLOWING club team: ${newClubIds.joinToString(", ")}")
            newClubIds.forEach {
                followClub(it)
            }

            //log the new values after syncing
            logFavouritesAndFollowing()
        }
    }

    /**
     * With the default null competition, only national-team values are logged.
     */
    fun logFavouritesAndFollowing(idpCompetition: IdpCompetition? = null) {
        if (user != null) {
            val ft1 = user.favouriteMenNationalTeam()
            val ft2 = user.favouriteWomenNationalTeam()
            // With a competition, a missing favourite club prints "NULL". Without one, ft3 is null
            // and the line reads "CLUB.MALE = null".
            val ft3 = idpCompetition?.run { user.favouriteClub(idpCompetition) ?: "NULL" }

            logMessage("IDP user FAVOURITE NATIONAL.MEN = $ft1 / NATIONAL.WOMEN = $ft2 / CLUB.MALE = $ft3")

            val fol1 = user.followedNationalTeams().joinToString(", ")
            // fol2 stays null when no competition is given, so club following is printed as
            // "null".
            val fol2 = idpCompetition?.run {
                user.followedClubs(idpCompetition).joinToString(", ")
            }
            logMessage("IDP user FOLLOWING NATIONAL.MEN = $fol1 / CLUB.MALE = $fol2")
        } else {
            logMessage("Not able to print Favourite/Following - user is NULL")
        }
    }

}
