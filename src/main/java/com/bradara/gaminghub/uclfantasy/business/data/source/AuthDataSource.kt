package com.bradara.gaminghub.uclfantasy.business.data.source

import com.bradara.gaminghub.uclfantasy.business.domain.auth.Auth
import com.bradara.gaminghub.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

/** Signs the user in to the fantasy game. */
interface AuthDataSource {

    fun login(authRequest: AuthRequest): Flow<Resource<Auth>>
}
