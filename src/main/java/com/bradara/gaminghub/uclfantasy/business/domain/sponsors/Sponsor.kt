package com.bradara.gaminghub.uclfantasy.business.domain.sponsors

/**
 * The game's sponsor as shown in the banners: the logo, the intro text and link in the user's
 * language, and the banner colour.
 */
data class Sponsor(
    val image: String,
    val introText: String,
    val introLink: String,
    val colour: String,
    val sponsorKey: String?
) {
    val imageUrl: String get() = image
    val hyperLink: String get() = introLink
    val backgroundColor: String get() = colour
}

/**
 * One sponsor as the gaming hub's sponsor list holds it: intro text translations under
 * "translations" by uppercased language code, and links by the same code.
 */
data class SponsorEntity(
    val name: String?,
    val image: String?,
    val introText: Map<String, Map<String, String>>?,
    val links: Map<String, String>?,
    val colour: String?
)
