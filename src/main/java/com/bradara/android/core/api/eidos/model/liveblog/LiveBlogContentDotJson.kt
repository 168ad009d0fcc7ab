/*
 * Models a JSON object whose only field, data, holds a LiveBlogContentJsonData.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogContentDotJson(val data: LiveBlogContentJsonData)
