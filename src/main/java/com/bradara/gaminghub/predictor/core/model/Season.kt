/*
 * Season payload whose landing-page string and banners are both nullable, so either may be
 * missing.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Season(
    @Json(name = "active_temp_landing_page")
    val activeTempLandingPage: String?,
    @Json(name = "banners")
    val banners: Banners?
)
