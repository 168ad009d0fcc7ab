/*
 * Moshi model for the landing menu, holding an optional list of sections.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    @Json(name = "landing_menu")
    val landingMenu: List<MenuSection>?
)
