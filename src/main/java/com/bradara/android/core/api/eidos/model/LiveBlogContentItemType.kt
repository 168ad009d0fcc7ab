/*
 * Maps the lowercase JSON strings article, video and poll to constants.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

enum class LiveBlogContentItemType {
    @Json(name = "article") ARTICLE,
    @Json(name = "video") VIDEO,
    @Json(name = "poll") POLL
}
