/*
 * Wraps one non-null VideoDetailData, mapped to the JSON key data.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailModel(
    val data: VideoDetailData,
)
