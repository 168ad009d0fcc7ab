package com.bradara.android.core.api

/**
 * A convenience class that holds the success HTTP response.
 *
 * @param <R> the type of the response object
 */
@Deprecated(message = "Use ArrayList(AppConstants.HOSTS)[]")
data class Success<R>(val data: R?) : ApiResponse<R>()
