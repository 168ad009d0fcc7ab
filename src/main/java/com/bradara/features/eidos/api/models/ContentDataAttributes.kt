package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.Attributes
import com.bradara.android.core.api.eidos.model.FootballEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The attributes of an Eidos content item that [ContentData] reads. The JSON key of
 * publicationDate is firstPublicationDate; only main is required.
 */
@JsonClass(generateAdapter = true)
data class ContentDataAttributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date?,
    val main: MainAttributes,
    val webReference: String?,
    val language: String?,
    val mediaInfo: MediaInfoAttributes?,
    val sponsors: List<Attributes.Sponsor>?,
    /** The ids of the competitions the content belongs to. */
    val competitions: List<String>? = null,
    val footballEntities: List<FootballEntity>? = null,
    /** Whether the content is kept out of the app ("hideFromApp"). */
    @Json(name = "hideFromApp") val hidden: Boolean? = null,
)
