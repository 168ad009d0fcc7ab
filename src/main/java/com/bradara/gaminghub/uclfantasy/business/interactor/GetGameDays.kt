package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * The user's game days (each match day's state and the user's points), fetched again; a success
 * is kept in the preferences, which the live state and the screens read.
 */
class GetGameDays @Inject constructor(
    private val gameplayRepository: GameplayRepository,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    operator fun invoke(): Flow<Resource<GameDay>> =
        gameplayRepository.getGameDays(store.isNetworkConnected.value)
            .onEach { resource ->
                if (resource is Resource.Success) {
                    resource.data?.let { preferenceManager.setGameDaysData(it) }
                }
            }
}
