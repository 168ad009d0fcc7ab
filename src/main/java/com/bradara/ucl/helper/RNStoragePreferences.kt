/*
 * Wraps a single string user profile in a class that kotlinx.serialization can encode and decode.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

@Serializable
data class RNStoragePreferences (
    val userProfile : String
)
