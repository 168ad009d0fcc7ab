package com.bradara.gaminghub.uclfantasy.business.interactor.league

import com.bradara.gaminghub.uclfantasy.business.data.repository.LeagueRepository
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject

class ReActivateLeague @Inject constructor(private val leagueRepository: LeagueRepository) {

    /**
     * Reactivates the user's league of the last season. The user id is the guid that the league
     * endpoint's path carries.
     */
    suspend operator fun invoke(
        leagueId: String,
        leagueCode: String,
        userId: String
    ): Resource<Any?> = leagueRepository.reActivateLeague(leagueId, leagueCode, userId)
}
