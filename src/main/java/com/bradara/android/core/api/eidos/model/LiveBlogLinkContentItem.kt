/*
 * A content item of type LIVEBLOG_LINK whose data sits under the JSON key _attributes.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogLinkContentItem(
    @Json(name = "_attributes") val attributes: LiveBlogLinkContentItemAttributes,
) : ContentItem(ContentItem.Type.LIVEBLOG_LINK)
