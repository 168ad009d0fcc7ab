package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates an adapter; the JSON key firstPublicationDate fills publicationDate.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNodeAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes
)
