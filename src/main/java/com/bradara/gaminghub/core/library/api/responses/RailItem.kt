/*
 * Holds one rail entry decoded from JSON by a Moshi-generated adapter, mapping snake_case keys
 * onto properties. Only id, competition, season, position, game name and status are non-null, so
 * JSON missing any of them fails to decode, while every image, text and colour field may be
 * absent. Two computed getters choose the mobile-first background and body text.
 */
package com.bradara.gaminghub.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RailItem(
    @Json(name = "id") val id: Int,
    @Json(name = "competition_id") val competitionId: Int,
    @Json(name = "season_year") val seasonYear: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "sponsor_tags") val sponsorTags: String?,
    @Json(name = "game_status") val gameStatus: String,
    @Json(name = "title_text") val titleText: String?,
    @Json(name = "body_text") val bodyText: String?,
    @Json(name = "mobile_body_text") val mobileBodyText: String?,
    @Json(name = "button_text") val buttonText: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "tracking_id") val trackingId: String?,
    @Json(name = "bg_image") val bgImage: String?,
    @Json(name = "bg_image_mobile") val bgImageMobile: String?,
    @Json(name = "front_small_image") val frontSmallImage: String?,
    @Json(name = "front_large_image") val frontLargeImage: String?,
    @Json(name = "srp_image") val srpImage: String?,
    @Json(name = "color_title") val colorTitle: String?,
    @Json(name = "color_body") val colorBody: String?,
    @Json(name = "color_cta_text") val colorCtaText: String?,
    @Json(name = "color_cta_button") val colorCtaButton: String?,
    @Json(name = "color_cta_outline") val colorCtaOutline: String?,
    @Json(name = "color_background1") val colorBackground1: String?,
    @Json(name = "color_background2") val colorBackground2: String?,
    @Json(name = "color_background3") val colorBackground3: String?,
    @Json(name = "competition_logo") val competitionLogo: String?,
) {
    // Wire values for gameStatus, which stays a raw String, so matching it means comparing against
    // value rather than the enum name.
    enum class Status(val value: String) {
        ENABLED("enabled"),
        SOON("coming_soon");
    }
    // Prefer the mobile variant; fall back to the generic one, or null when both are empty.
    val bg get() = bgImageMobile.takeUnless { it.isNullOrEmpty() } ?: bgImage.takeUnless { it.isNullOrEmpty() }
    // Works like bg for body copy: mobileBodyText "" with bodyText "Play now" yields "Play now",
    // and null with "" yields null.
    val text get() = mobileBodyText.takeUnless { it.isNullOrEmpty() } ?: bodyText.takeUnless { it.isNullOrEmpty() }
}
