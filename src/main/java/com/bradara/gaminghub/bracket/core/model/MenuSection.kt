/*
 * Moshi model for one menu entry, with an optional identifier and editorial tag.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuSection(
    @Json(name = "identifier")
    val identifier: String?,
    @Json(name = "editorial_tag")
    val editorialTag: String?,
) {
    companion object {
        /**
         * Identifier value that marks the rules entry.
         */
        const val RULES = "how-to-play"
    }
}
