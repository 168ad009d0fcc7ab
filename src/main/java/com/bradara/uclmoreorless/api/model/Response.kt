/*
 * Wraps an API payload or an error, each null when absent.
 */
package com.bradara.uclmoreorless.api.model

data class Response<T>(
    val data: T? = null,
    val error: Error? = null
)
