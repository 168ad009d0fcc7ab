/*
 * Wraps the landing_menu list from JSON; a missing or null list stays null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
        @Json(name = "landing_menu")
        val landingMenu: List<MenuSection>?
)
