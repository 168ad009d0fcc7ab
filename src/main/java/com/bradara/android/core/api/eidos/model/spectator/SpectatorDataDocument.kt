/*
 * Holds a document made of four optional lists, headgroup, mediagroup, content and elements, where
 * elements is read from and written to the JSON key "_elements".
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.ElementsItem
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

@JsonClass(generateAdapter = true)
data class SpectatorDataDocument(
    val headgroup: List<HeadItem>?,
    val mediagroup: List<PhotoContentItem>?,
    val content: List<ContentItem>?,
    @Json(name = "_elements")
    val elements: List<ElementsItem>?
)
