/*
 * Gives the app one entry point for sign-in. login hands the AuthRequest straight to
 * AuthDataSource and returns its Flow of Resource<Auth> unchanged, with no state or mapping of its
 * own.
 */
package com.bradara.gaminghub.uclfantasy.business.data.repository

import com.bradara.gaminghub.uclfantasy.business.data.source.AuthDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.auth.Auth
import com.bradara.gaminghub.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Repository class which interacts with AuthDataSource to Authenticate the users.
 */
@Singleton
class AuthRepository @Inject constructor(private val authDataSource: AuthDataSource) {
    /**
     * The Flow is built by the data source, which decides when it emits and what, and the result
     * arrives only through collecting it.
     */
    fun login(authRequest: AuthRequest): Flow<Resource<Auth>> {
        return authDataSource.login(authRequest)
    }
}
