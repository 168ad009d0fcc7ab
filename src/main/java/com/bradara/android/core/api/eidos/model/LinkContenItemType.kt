/*
 * Kinds of link content, each decoded from the JSON string in its @Json name; "story" maps to
 * ARTICLE.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

public enum class LinkContenItemType {
    @Json(name = "video")
    VIDEO,

    @Json(name = "gallery")
    GALLERY,

    @Json(name = "story")
    ARTICLE,

    @Json(name = "special-ref")
    SPECIAL_REF,

    @Json(name = "promo")
    PROMO,

    @Json(name = "promo-ref")
    PROMO_REF,
    @Json(name = "poll")
    POLL,
}
