/*
 * Minute value: required normal count and nullable injury count, Moshi-serialized.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Minute(
    val normal: Int,
    val injury: Int?
)
