/*
 * Content list header data: a required title and optional links.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentListModelData(
  val title: String,
  val links: Links?,
)
