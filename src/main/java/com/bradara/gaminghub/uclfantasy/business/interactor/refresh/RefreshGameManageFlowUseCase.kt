package com.bradara.gaminghub.uclfantasy.business.interactor.refresh

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isLive
import com.bradara.gaminghub.uclfantasy.business.interactor.GetGameDays
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Refreshes what a user with a team works with: the game days (the match day states and the
 * user's points). Once no match day is live, the live points of the last one are dropped.
 */
class RefreshGameManageFlowUseCase @Inject constructor(
    private val getGameDays: GetGameDays,
    private val preferenceManager: PreferenceManager
) {
    suspend operator fun invoke() {
        val gameDays = getGameDays().first { it !is Resource.Loading }
        if (gameDays is Resource.Success && gameDays.data?.isLive() != true) {
            preferenceManager.removeLivePlayerPoint()
        }
    }
}
