/*
 * Holds one video's id, attributes, files, title and summary, and exposes shortcuts into them.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.network.misc.Environment

@JsonClass(generateAdapter = true)
data class VideoDetailData(
  val id: String,
  val attributes: VideoAttributes,
  val files: Files<VideoDetailDocument>,
  val title: String,
  val summary: String
) {
  /**
   * These body properties are computed once at construction and stay out of equals, hashCode,
   * toString and copy.
   */
  val document = files.contentDotJson?.data?.document
  val publicationDate = attributes.publicationDate
  val headline = attributes.main.headline
  val subtitle = attributes.main.subtitle

  fun firstPhotoUrl(environment: Environment): String? =
    document?.mediagroup?.firstOrNull()?.wideImageUrl
}
