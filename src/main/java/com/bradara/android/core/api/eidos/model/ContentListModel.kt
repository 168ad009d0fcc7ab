/*
 * Content list payload: its data block plus ContentData entries keyed by string.
 */
package com.bradara.android.core.api.eidos.model

import com.bradara.features.eidos.api.models.ContentData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentListModel(
  val data: ContentListModelData,
  val nodes: Map<String, ContentData>,
)
