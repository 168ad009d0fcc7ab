package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.FootballEntity
import com.bradara.android.core.api.eidos.model.MediaInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * publicationDate, main and competitions are non-null, so JSON that omits them or sends null for
 * them fails to parse. The other fields may be absent.
 */
@JsonClass(generateAdapter = true)
internal data class Attributes(
    @Json(name = "firstPublicationDate") val publicationDate: Date,
    val main: MainAttributes,
    val webReference: String?,
    val language: String?,
    val footballEntities: List<FootballEntity>?,
    val mediaInfo: MediaInfo?,
    @Json(name = "masterStoryUuid") val parentId: String?,
    val hideMainPhoto: Boolean?,
    val sponsor: String?,
    val sponsors: List<Sponsor>?,
    val competitions: List<String>,
    val switchOffAds: Boolean?,
    val hashtags: List<String>?,
) {
    @JsonClass(generateAdapter = true)
    data class Sponsor(
        val sponsorCode: String,
    )
}
