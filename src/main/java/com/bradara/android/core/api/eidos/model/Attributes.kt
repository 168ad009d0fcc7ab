/*
 * Holds the attribute block of an article as read from JSON with Moshi. Its two @Json names map
 * firstPublicationDate to publicationDate and masterStoryUuid to parentId, and only
 * publicationDate, main and competitions have non-null types.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Attributes(

    @Json(name = "firstPublicationDate")
    val publicationDate: Date,
    val main: MainAttributes,
    val webReference: String?,
    val language: String?,
    val footballEntities: List<FootballEntity>?,
    val mediaInfo: MediaInfo?,
    @Json(name = "masterStoryUuid")
    val parentId: String?,
    val hideMainPhoto: Boolean?,
    val sponsor: String?,
    val competitions: List<String>,
    val sponsors: List<Sponsor>? = null,
    val switchOffAds: Boolean? = null,
    val hashtags: List<String>? = null,
    /** The content tags the article is found by (the API's attributes.tags). */
    val tags: List<String>? = null
) {
    /**
     * Each entry in sponsors carries a single non-null sponsorCode.
     */
    @JsonClass(generateAdapter = true)
    data class Sponsor(
        val sponsorCode: String,
    )
}
