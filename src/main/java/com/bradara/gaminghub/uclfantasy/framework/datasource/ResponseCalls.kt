package com.bradara.gaminghub.uclfantasy.framework.datasource

import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.business.utils.safeApiCall
import com.bradara.gaminghub.uclfantasy.business.utils.toResource
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/* The game server's answers as the data sources read them: retVal 1 is a success, any other fails with its message. */

private const val SUCCESS = 1
private const val EMPTY_RESPONSE = "Empty response"

internal fun <T> BaseResponse<T>.success(): BaseResponse<T> =
    if (meta.retVal == SUCCESS) this else throw IllegalStateException(meta.message ?: "retVal ${meta.retVal}")

internal fun <T> BaseResponse<T>.value(): T =
    success().data?.value ?: throw IllegalStateException(meta.message ?: EMPTY_RESPONSE)

internal suspend fun <T> call(dispatcher: CoroutineDispatcher, block: suspend () -> T): Resource<T> =
    safeApiCall(dispatcher, block).toResource()

/** Loading, then the result of [block]. */
internal fun <T> loading(dispatcher: CoroutineDispatcher, block: suspend () -> T): Flow<Resource<T>> = flow {
    emit(Resource.Loading())
    emit(call(dispatcher, block))
}.flowOn(dispatcher)
