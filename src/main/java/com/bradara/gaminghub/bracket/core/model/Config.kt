/*
 * Holds the optional menu and derives rulesTag from the editorialTag of the first landing-menu
 * entry whose identifier is "how-to-play", yielding null otherwise.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(

    @Json(name = "menu")
    val menu: Menu?,
) {
    val rulesTag: String?
        get() = menu?.landingMenu?.firstOrNull { it.identifier == "how-to-play" }?.editorialTag
}
