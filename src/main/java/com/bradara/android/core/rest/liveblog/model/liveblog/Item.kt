package com.bradara.android.core.rest.liveblog.model.liveblog

import com.squareup.moshi.JsonClass

/**
 * One live blog: its id and the name/value tags that describe it (match, competition, reporters).
 */
@JsonClass(generateAdapter = true)
data class Item(
    val id: String,
    val tags: List<Tag> = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Tag(
        val name: String,
        val value: String?
    )
}
