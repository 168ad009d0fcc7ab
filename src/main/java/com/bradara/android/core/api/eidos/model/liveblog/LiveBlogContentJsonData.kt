/*
 * Models a JSON object whose only field, article, holds a LiveblogPostElements.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogContentJsonData(val article: LiveblogPostElements)
