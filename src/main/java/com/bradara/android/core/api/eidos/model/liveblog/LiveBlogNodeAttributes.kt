package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.MainAttributes

/**
 * All fields are nullable, so absent or null JSON values never fail parsing.
 */
@JsonClass(generateAdapter = true)
data class LiveBlogNodeAttributes(
    val main: MainAttributes?,
    val hideFromApp: Boolean?,
    val tags: List<String>? = null,
)
