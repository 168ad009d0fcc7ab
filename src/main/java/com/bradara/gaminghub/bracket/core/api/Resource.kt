/*
 * Wraps a call outcome: Success holds data, while Error holds a message, an optional decoded
 * server Error and optional data.
 */
package com.bradara.gaminghub.bracket.core.api

internal sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val error: com.bradara.gaminghub.bracket.core.api.response.Error? = null
) {

    class Success<out T>(data: T) : Resource<T>(data)

    class Error<out T>(
        message: String,
        error: com.bradara.gaminghub.bracket.core.api.response.Error? = null,
        data: T? = null
    ) : Resource<T>(data, message, error)
}
