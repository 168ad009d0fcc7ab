package com.bradara.gaminghub.predictor.core.api

import com.bradara.gaminghub.predictor.core.model.Meta

/**
 * Outcome of a request. data is null unless a result was supplied; meta carries the response's
 * paging data.
 */
sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null,
    val error: com.bradara.gaminghub.predictor.core.api.response.Error? = null,
    val meta: Meta? = null
) {

    class Success<out T>(data: T, meta: Meta? = null) : Resource<T>(data, meta = meta)

    /**
     * Needs a message. It may also hold the parsed server error and data.
     */
    class Error<out T>(
        message: String,
        error: com.bradara.gaminghub.predictor.core.api.response.Error? = null,
        data: T? = null
    ) : Resource<T>(data, message, error)
}
