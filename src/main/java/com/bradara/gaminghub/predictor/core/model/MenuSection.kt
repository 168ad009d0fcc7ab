/*
 * Holds one landing-menu entry with two nullable strings, so missing JSON keys leave them null;
 * the companion holds the constant RULES.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuSection(
        @Json(name = "identifier")
        val identifier: String?,
        @Json(name = "editorial_tag")
        val editorialTag: String?
) {
        companion object {
                const val RULES = "how-to-play"
        }
}
