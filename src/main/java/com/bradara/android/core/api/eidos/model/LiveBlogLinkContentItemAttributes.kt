/*
 * Link attributes read from hyphenated JSON keys; only href is required, while id and type may be
 * null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogLinkContentItemAttributes(
  @Json(name = "data-id") val id: String?,
  @Json(name = "emk-class") val type: LiveBlogContentItemType?,
  val href: String,
)
