/*
 * Holds a video document's media group, a required list of photo items.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoDetailDocument(
  val mediagroup: List<PhotoContentItem>
)
