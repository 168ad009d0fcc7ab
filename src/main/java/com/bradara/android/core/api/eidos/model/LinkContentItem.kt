/*
 * Models a link content entry read from the JSON keys _attributes and _text, typed as Type.LINK.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkContentItem(
    @Json(name = "_attributes") val attributes: LinkContentItemAttributes,
    @Json(name = "_text") val text: String?,
) : ContentItem(type = Type.LINK)
