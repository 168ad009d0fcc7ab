/*
 * Media item with a required URL and optional credit and duration text.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaInfo(
    val credit: String?,
    val duration: String?,
    val mediaUrl: String
)
