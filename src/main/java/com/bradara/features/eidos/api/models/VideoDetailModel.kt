/*
 * Wraps one video's detail data under the JSON key data.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailModel(
  val data: VideoDetailData
)
