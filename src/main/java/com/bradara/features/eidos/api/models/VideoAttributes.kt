/*
 * Models a video's attributes: a required publication date (JSON key firstPublicationDate) and
 * main attributes, plus optional football entities and media info.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.FootballEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class VideoAttributes(
  @Json(name = "firstPublicationDate") val publicationDate: Date,
  val main: MainAttributes,
  val footballEntities: List<FootballEntity>?,
  val mediaInfo: MediaInfoAttributes?
)
