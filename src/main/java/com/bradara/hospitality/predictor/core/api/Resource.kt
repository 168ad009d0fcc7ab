/*
 * Sealed result type for API calls: Success holds the data, Loading holds nothing, and Error holds
 * a message plus an optional server error object.
 */
package com.bradara.hospitality.predictor.core.api

import com.bradara.hospitality.predictor.core.api.response.Error as ResponseError

/**
 * Message is set only on Error.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null, val error: ResponseError? = null) {
    class Success<T>(data: T? = null) : Resource<T>(data = data, message = null)
    class Loading<T>: Resource<T>(data = null, message = null)
    class Error<T>(message: String, error: ResponseError? = null) : Resource<T>(data = null, message = message, error)
}
