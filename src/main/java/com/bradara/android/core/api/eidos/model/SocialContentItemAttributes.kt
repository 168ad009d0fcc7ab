/*
 * Attributes of a social post mapped from emk- JSON keys, with a nullable type.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialContentItemAttributes(
        @Json(name = "emk-postid")
        val id: String,
        @Json(name = "emk-type")
        val type: SocialContentItemType?,
        @Json(name = "emk-posturl")
        val postUrl: String
) {
    /**
     * Null unless id parses as a Long, e.g. "123" gives 123 but "abc" gives null.
     */
    val idAsLong = id.toLongOrNull()
}
