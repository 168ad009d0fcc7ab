/*
 * Models a promo link item that carries only its required "_attributes" object.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoLinkContentItem(
    @Json(name = "_attributes")
    val attributes: PromoLinkContentItemAttributes
) : ContentItem(type = Type.PROMO)
