/*
 * Holds a list response's paging metadata; its adapter requires every field, including the nested
 * Links object.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "total")
    val total: Int,
    @Json(name = "per_page")
    val perPage: Int,
    @Json(name = "current_page")
    val currentPage: Int,
    @Json(name = "last_page")
    val lastPage: Int,
    @Json(name = "links")
    val links: Links,
)
