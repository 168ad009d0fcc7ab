/*
 * Produces the tour's clubs as a flow: Loading, then the clubs or an Error. The stored clubs are
 * read and mapped once, up front; offline they are the answer, and after a failed fetch they
 * travel inside the Error. Online, the request and the DAO insert both run inside the safeApiCall
 * block, and the value() extension turns an answer with no data into a failure carrying the
 * server's message.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.network

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.data.source.TeamDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.business.utils.safeApiCall
import com.bradara.gaminghub.uclfantasy.business.utils.toResource
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.TeamEntityMapper
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.TeamService
import com.bradara.gaminghub.uclfantasy.framework.di.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Reads the clubs of the tour with [TeamService] at the endpoint manager's teams URL. The flow
 * starts with Loading; the clubs fetched are stored on the device, and served from there when
 * there is no network.
 */
class TeamDataSourceImpl @Inject constructor(
    private val teamService: TeamService,
    private val teamDao: TeamDao,
    private val teamEntityMapper: TeamEntityMapper,
    private val endpointManager: EndpointManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : TeamDataSource {

    override fun getAllTeams(networkConnected: Boolean): Flow<Resource<List<Team>>> = flow {
        emit(Resource.Loading())
        // A null answer from the DAO means nothing is stored, which offline gives
        // Error(NO_NETWORK); an empty list counts as stored and gives a Success with no clubs.
        val stored = teamDao.getAllTeams().first()?.map { teamEntityMapper.toDomain(it) }
        if (!networkConnected) {
            emit(stored?.let { Resource.Success(it) } ?: Resource.Error(Throwable(NO_NETWORK)))
            return@flow
        }
        val result = safeApiCall(ioDispatcher) {
            val teams = teamService.getTeams(endpointManager.teamsUrl).value()
            // The entities are inserted as the server sent them, before mapping, so the rows are
            // already written if a later mapping step in this block throws.
            teamDao.insertTeams(teams)
            teams.map { teamEntityMapper.toDomain(it) }
        }.toResource()
        // Same rule as FeedDataSourceImpl.orStored: an Error without a cause gets a bare Throwable
        // so the stored clubs can be attached, while a Success, or an Error with nothing stored,
        // passes through unchanged.
        emit(if (result is Resource.Error && stored != null) Resource.Error(result.error ?: Throwable(), stored) else result)
    }.flowOn(ioDispatcher)

    /** The answer's value; an answer without one fails with the server's message. */
    private fun <T> BaseResponse<T>.value(): T =
        data?.value ?: throw IllegalStateException(meta.message ?: EMPTY_RESPONSE)

    companion object {
        private const val NO_NETWORK = "No network connection"
        private const val EMPTY_RESPONSE = "Empty response"
    }
}
