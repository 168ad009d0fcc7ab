/*
 * Holds a content item's attributes as Moshi decodes them; publicationDate comes from the JSON key
 * firstPublicationDate.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentDataAttributes(

    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes,
    val webReference: String?,
    val language: String?,
    val mediaInfo: MediaInfoAttributes?,
    val footballEntities: List<FootballEntity>?
)
