package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * menu may be absent or null, and rulesTag is then null.
 */
@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "menu")
    val menu: Menu?
) {
    // Editorial tag of the "how-to-play" landing menu section, if present
    val rulesTag get() = menu?.landingMenu?.find { it.identifier == "how-to-play" }?.editorialTag
}
