/*
 * Holds a promo link's href, mapped to JSON through Moshi.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoLinkContentItemAttributes(
    val href: String
)
