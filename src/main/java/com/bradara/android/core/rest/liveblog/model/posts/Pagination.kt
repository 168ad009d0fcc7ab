package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonClass

/**
 * Paging of a live blog page: hasNext tells whether a further page exists.
 */
@JsonClass(generateAdapter = true)
data class Pagination(
    val hasNext: Boolean = false,
)
