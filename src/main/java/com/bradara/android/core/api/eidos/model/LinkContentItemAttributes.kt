/*
 * Carries a link's three optional attributes, read from the JSON keys data-id, emk-class and href.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkContentItemAttributes(
    @Json(name = "data-id") val id: String?,
    @Json(name = "emk-class") val type: LinkContenItemType?,
    @Json(name = "href") val href: String?,
)
