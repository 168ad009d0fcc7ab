/*
 * Turns a sign-in request into a flow of Resource states, Loading and then Success or Error, run
 * on the injected IO dispatcher. login maps the domain AuthRequest to its wire entity, posts it
 * through AuthService to the login URL read from EndpointManager at each call, and judges the
 * answer by meta.retVal alone, so the Auth in a Success is empty.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.source.AuthDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.auth.Auth
import com.bradara.gaminghub.uclfantasy.business.domain.auth.AuthRequest
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.auth.AuthRequestEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.AuthService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Signs the user in to the game's session service. The session cookies and the user it answers
 * with are stored by the response interceptor; the server's retVal 1 is a success.
 */
class AuthDataSourceImpl @Inject constructor(
    private val authService: AuthService,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val authRequestEntityMapper: AuthRequestEntityMapper,
    private val endpointManager: EndpointManager
) : AuthDataSource {

    override fun login(authRequest: AuthRequest): Flow<Resource<Auth>> = flow {
        emit(Resource.Loading())
        val result: Resource<Auth> = try {
            val response = authService.login(endpointManager.loginUrl, authRequestEntityMapper.toEntity(authRequest))
            // Any other retVal, for example 0, becomes an Error carrying the server's message.
            if (response.meta.retVal == SUCCESS) Resource.Success(Auth())
            else Resource.Error(Throwable(response.meta.message))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled collector ends the flow; the general catch
            // below would otherwise turn it into an emitted Error.
            throw e
        } catch (e: Exception) {
            Resource.Error(e)
        }
        emit(result)
    }.flowOn(ioDispatcher)

    companion object {
        private const val SUCCESS = 1
    }
}
