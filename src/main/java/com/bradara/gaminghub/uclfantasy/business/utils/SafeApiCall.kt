package com.bradara.gaminghub.uclfantasy.business.utils

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Runs [apiCall] on [dispatcher]: its answer as a Success, or whatever it threw (a network or
 * parse failure, an HTTP error) as an Error. A cancelled call stays cancelled.
 */
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, apiCall: suspend () -> T): ResourceNew<T> =
    withContext(dispatcher) {
        try {
            ResourceNew.Success(apiCall())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            ResourceNew.Error(t)
        }
    }

/** The answer of a successful call turned by [onSuccess] into the caller's result; a failure stays an Error. */
inline fun <T, R> ResourceNew<T>.getResourceNew(onSuccess: (T) -> ResourceNew<R>): ResourceNew<R> =
    when (this) {
        is ResourceNew.Success -> @Suppress("UNCHECKED_CAST") onSuccess(data as T)
        is ResourceNew.Error -> ResourceNew.Error(error ?: Throwable())
    }

/** The same outcome as a [Resource]. */
fun <T> ResourceNew<T>.toResource(): Resource<T> =
    when (this) {
        is ResourceNew.Success -> @Suppress("UNCHECKED_CAST") Resource.Success(data as T, message)
        is ResourceNew.Error -> Resource.Error(error ?: Throwable(), data)
    }
