/*
 * Media attributes with an optional integer duration and a required credit.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaInfoAttributes(
    val duration: Int?,
    val credit: String
)
