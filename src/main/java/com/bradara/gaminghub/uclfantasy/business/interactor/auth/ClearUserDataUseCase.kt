package com.bradara.gaminghub.uclfantasy.business.interactor.auth

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.gaminghub.uclfantasy.business.interactor.buster.BustEndpointUseCase
import javax.inject.Inject

/**
 * The user signed out: the stored user, cookie, team, game days and live points go, with the
 * shared-team marks; the endpoints are busted so that nothing of the user is served from a cache.
 */
class ClearUserDataUseCase @Inject constructor(
    private val dataStoreManager: PreferenceManager,
    private val shareTeamPrefManager: ShareTeamPrefManager,
    private val bustEndpointUseCase: BustEndpointUseCase
) {
    suspend operator fun invoke() {
        dataStoreManager.removeUser()
        dataStoreManager.removeCookie()
        dataStoreManager.removeCreateFlowData()
        dataStoreManager.removeGameDaysData()
        dataStoreManager.removeLivePlayerPoint(clearAll = true)
        dataStoreManager.removePlayingPlayerTotPoints()
        shareTeamPrefManager.removeAllChangedShareTeamIds()
        bustEndpointUseCase.bustAll()
    }
}
