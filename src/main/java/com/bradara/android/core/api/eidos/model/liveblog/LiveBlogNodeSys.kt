/*
 * Holds a node's sys object, whose only field, type, is mutable and nullable.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.ContentType

@JsonClass(generateAdapter = true)
data class LiveBlogNodeSys(
    var type: ContentType?
)
