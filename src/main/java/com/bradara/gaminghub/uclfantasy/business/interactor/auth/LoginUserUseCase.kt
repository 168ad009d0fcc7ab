/*
 * Starts the game sign-in through the auth repository and returns its resource flow unchanged.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.auth

import com.bradara.gaminghub.uclfantasy.business.data.repository.AuthRepository
import com.bradara.gaminghub.uclfantasy.business.domain.auth.Auth
import com.bradara.gaminghub.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Signs the host's user in to the fantasy game. */
class LoginUserUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * No caller data goes in: the request carries only AuthRequest's default values.
     */
    operator fun invoke(): Flow<Resource<Auth>> = authRepository.login(AuthRequest())
}
