/*
 * Describes a live blog item's attributes, with every field nullable, so any of them may be absent
 * from the JSON; publicationDate is read from the key firstPublicationDate.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.MainAttributes
import com.bradara.android.core.api.eidos.model.MediaInfoAttributes
import java.util.Date

@JsonClass(generateAdapter = true)
data class LiveBlogContentDataAttributes(
    @Json(name = "firstPublicationDate")
    val publicationDate: Date?,
    val main: MainAttributes?,
    val language: String?,
    val webReference: String?,
    val mediaInfo: MediaInfoAttributes?,
    val hideFromApp: Boolean?,
)
