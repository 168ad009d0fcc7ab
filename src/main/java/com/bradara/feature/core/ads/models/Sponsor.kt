package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonClass

/**
 * A sponsor as the sponsor service sends it: one sponsor of one competition (and phase), shown in
 * the places its [tags] name.
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val id: String = "",
    val name: String = "",
    val trackingName: String = "",
    val competitionCode: String = "",
    val competitionPhase: String? = null,
    val type: Type? = null,
    val tags: List<Tag> = emptyList(),
    val logoUrl: String? = null,
    val linkUrl: String? = null,
    val image: String? = null,
    val titleColor: String? = null,
    val backgroundColour: String? = null,
    val introText: IntroText? = null,
    val config: Config? = null,
) {
    /**
     * The places of the app a sponsor can be shown in.
     */
    enum class Tag {
        APP_SPONSOR,
        APP_HOME_FEED,
        PODCAST,
        TOPSCORER,
        POTM,
        PERFORMANCE_ZONE,
        MAP,
        GOTW,
        POTW,
        BRACKET,
    }

    /**
     * Global and local sponsors are the official ones; national sponsors come after them.
     */
    enum class Type {
        GLOBAL,
        LOCAL,
        NATIONAL,
    }

    /**
     * The text shown before the sponsor, by language code.
     */
    @JsonClass(generateAdapter = true)
    data class IntroText(
        val translations: Map<String, String> = emptyMap(),
    )

    /**
     * How a sponsored section or bar is drawn: its logo and link, and its colours.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        val imageUrl: String? = null,
        val width: Int? = null,
        val height: Int? = null,
        val linkUrl: String? = null,
        val label: String? = null,
        val sectionName: String? = null,
        val background: String? = null,
        val bold: String? = null,
        val highlight: String? = null,
        val regular: String? = null,
    )
}
