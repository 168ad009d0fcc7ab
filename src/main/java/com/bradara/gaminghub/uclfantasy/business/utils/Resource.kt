/*
 * Wraps a value with a load state. Error also carries a Throwable, and Success requires data.
 */
package com.bradara.gaminghub.uclfantasy.business.utils

sealed class Resource<out T>(
    open val data: T? = null,
    open val error: Throwable? = null,
) {
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Error<T>(error: Throwable, data: T? = null) : Resource<T>(data, error)
    class Success<T>(data: T, val message: String? = null) : Resource<T>(data)
}
