package com.bradara.hospitality.predictor.core.api

import com.bradara.hospitality.predictor.core.api.response.Error as ResponseError

/**
 * Data is untyped, so T is not checked. Message is set only on Error.
 */
sealed class Resource<T>(val data: Any? = null, val message: String? = null, val error: ResponseError? = null) {
    class Success<T>(data: Any? = null) : Resource<T>(data = data, message = null)
    class Loading<T>: Resource<T>(data = null, message = null)
    class Error<T>(message: String, error: ResponseError? = null) : Resource<T>(data = null, message = message, error)
}
