package com.bradara.feature.eventcompanion.api.models

/**
 * Defaults give a non-error, non-cached result with no data; data can be null either way.
 * isFromCache marks data read from the local store instead of the network.
 */
data class ECNetworkResponseWrapper<T>(
    val data: T? = null,
    val isError:Boolean = false,
    val isFromCache: Boolean = false,
)
