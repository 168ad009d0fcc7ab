/*
 * Wraps one payload value of any type under the JSON key nodeData.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListItem<T>(
    val nodeData: T
)
