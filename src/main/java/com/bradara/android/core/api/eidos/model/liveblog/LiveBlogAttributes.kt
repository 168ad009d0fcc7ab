package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter; liveblogData must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class LiveBlogAttributes(val liveblogData: LiveBlogData)
