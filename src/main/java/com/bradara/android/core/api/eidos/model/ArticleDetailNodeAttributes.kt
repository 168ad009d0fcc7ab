package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates an adapter; the JSON key firstPublicationDate fills publicationDate. mediaInfo
 * (a video's) and sponsors (a gallery's) may be absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailNodeAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes,
    val mediaInfo: MediaInfoAttributes? = null,
    val sponsors: List<Attributes.Sponsor>? = null
)
