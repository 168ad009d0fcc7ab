/*
 * Holds the three optional lists of a live-blog content document: media photos, head items and
 * content items, each possibly null.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentItem
import com.bradara.android.core.api.eidos.model.HeadItem
import com.bradara.android.core.api.eidos.model.PhotoContentItem

@JsonClass(generateAdapter = true)
data class LiveBlogContentDataDocument(

    val mediagroup: List<PhotoContentItem>?,

    val headgroup: List<HeadItem>?,

    val content: List<ContentItem>?
)
