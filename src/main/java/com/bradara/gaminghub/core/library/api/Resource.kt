/*
 * Wraps a call result either as Success with data or as Error with a message plus an optional
 * backend error, status code and partial data.
 */
package com.bradara.gaminghub.core.library.api

sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val error: com.bradara.gaminghub.core.library.api.responses.Error? = null,
    val errorCode: Int = 0
) {
    class Success<T>(data: T) : Resource<T>(data)

    /**
     * The backend error type is written with its full package name because this nested Error class
     * would otherwise shadow it; errorCode defaults to 0.
     */
    class Error<T>(
        message: String,
        error: com.bradara.gaminghub.core.library.api.responses.Error? = null,
        errorCode: Int = 0,
        data: T? = null,
    ) : Resource<T>(
        data = data,
        message = message,
        error = error,
        errorCode = errorCode
    )
}
