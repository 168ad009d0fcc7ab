/*
 * A social content item of type SOCIAL, whose attributes come from the JSON key _attributes.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialContentItem(
        @Json(name = "_attributes")
        val attributes: SocialContentItemAttributes
) : ContentItem(type = Type.SOCIAL)
