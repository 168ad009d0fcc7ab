package com.bradara.gaminghub.uclfantasy.business.interactor.auth

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The signed-in fantasy user as stored; null while nobody is signed in to the game. */
class GetFantasyUserUseCase @Inject constructor(
    private val preferenceManager: PreferenceManager
) {
    operator fun invoke(): Flow<User?> = preferenceManager.getUser()
}
