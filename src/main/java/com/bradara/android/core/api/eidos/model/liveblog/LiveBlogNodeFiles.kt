/*
 * Holds the node's files object, whose one known key, "content.json", is not a legal Kotlin name
 * and is mapped to contentDotJson.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentDotJson

@JsonClass(generateAdapter = true)
data class LiveBlogNodeFiles(
    @Json(name = "content.json")
    val contentDotJson: ContentDotJson<LiveBlogNodeDocument>?
)
