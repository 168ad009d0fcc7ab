/*
 * Supplies RxJava Single sources for IDP data. The non-zero case reads the current Idp user's
 * favourite and followed teams for the controller's selected competition and emits them as one
 * FavFolTeams. A missing user or an unmapped competition gives empty strings and an empty list
 * instead of an error.
 */
package com.bradara.ucl.helper.idp

import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.idp.Idp
import com.bradara.ucl.helper.CompetitionHelper
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * caseId 0 loads the user profile; any other value expects target to be an IdpSyncController. A
 * wrong type throws ClassCastException.
 */
class IdpTeamsSingle(private val target: Any, private val caseId: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (caseId) {
            0 -> {
                // The profile update's result or error is relayed to this Single's emitter.
                IdpHelper.updateUserProfile().subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            }
            else -> {
                val controller = target as IdpSyncController
                // If the subscriber has already gone, an empty FavFolTeams is emitted and the user
                // data is never read.
                if (emitter.isDisposed) {
                    emitter.onSuccess(IdpSyncController.FavFolTeams("", "", emptyList()))
                    return
                }
                val selectedCompetition = controller.competition

                //get competition
                val idpCompetition = CompetitionHelper.toIdpCompetition(selectedCompetition.competitionId)

                //get idp user
                val user = Idp.getInstance().user

                //get idp ids
                val menNatTeamCountryCode = user?.favouriteMenNationalTeam() ?: ""
                val womenNatTeamCountryCode = user?.favouriteWomenNationalTeam() ?: ""
                // A club favourite needs an IdpCompetition, so an unmapped competition gives ""
                // even when the user has favourites.
                val clubTeamId = if (idpCompetition != null) (user?.favouriteClub(idpCompetition) ?: "") else ""


                //pick the correct data sources
                val (favouriteTeamId, favouriteWomenTeamId) = when (selectedCompetition.type) {
                    // For NATIONAL competitions both the men and women national favourites are
                    // used; for CLUB, the women slot is always "". Example: a CLUB competition
                    // with a null user gives Pair("", "").
                    CompetitionType.NATIONAL -> Pair(menNatTeamCountryCode, womenNatTeamCountryCode)
                    CompetitionType.CLUB -> Pair(clubTeamId, "")
                }

                val followingTeamIds =
                    user?.run {
                        when (selectedCompetition.type) {
                            CompetitionType.NATIONAL -> {
                                followedNationalTeams()
                            }
                            CompetitionType.CLUB -> {
                                if (idpCompetition != null) {
                                    followedClubs(idpCompetition)
                                } else {
                                    emptyList<String>()
                                }
                            }
                        }
                    } ?: emptyList()

                // toMutableList copies the IDs into a new list, so the emitted FavFolTeams does
                // not share the user's list.
                emitter.onSuccess(
                    IdpSyncController.FavFolTeams(
                        favouriteTeamId,
                        favouriteWomenTeamId,
                        followingTeamIds.toMutableList()
                    )
                )
            }
        }
    }
}
