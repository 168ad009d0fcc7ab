/*
 * Serializable profile whose teams and notifications default to null, so either key may be missing
 * on decode.
 */
package com.bradara.ucl.helper

import kotlinx.serialization.Serializable

@Serializable
data class RNUserProfile (
    val teams : Teams? = null,
    val notifications : Notifications? = null
)
