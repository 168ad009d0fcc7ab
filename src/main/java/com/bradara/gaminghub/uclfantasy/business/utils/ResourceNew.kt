/*
 * Like Resource without Loading: Error holds a Throwable and optional data, Success holds data.
 */
package com.bradara.gaminghub.uclfantasy.business.utils

sealed class ResourceNew<out T>(
    open val data: T? = null,
    open val error: Throwable? = null,
) {
    class Error<T>(error: Throwable, data: T? = null) : ResourceNew<T>(data, error)
    class Success<T>(data: T, val message: String? = null) : ResourceNew<T>(data)
}
