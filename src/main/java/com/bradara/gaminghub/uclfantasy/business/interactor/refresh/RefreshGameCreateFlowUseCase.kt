package com.bradara.gaminghub.uclfantasy.business.interactor.refresh

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.interactor.FetchPlayers
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Refreshes what a user who is still making a team works with: the player list, fetched again
 * when the stored one belongs to another match day than the current one.
 */
class RefreshGameCreateFlowUseCase @Inject constructor(
    private val fetchPlayers: FetchPlayers,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    suspend operator fun invoke() {
        val matchdayId = store.constraints?.matchdayId
        if (matchdayId == null || preferenceManager.getPlayerListMdId().first() != matchdayId) {
            fetchPlayers()
        }
    }
}
