package com.bradara.feature.eventcompanion.api.models

/**
 * Defaults give a non-error result with no data; data can be null either way.
 */
data class ECNetworkResponseWrapper<T>(
    val data: T? = null,
    val isError:Boolean = false,
)
