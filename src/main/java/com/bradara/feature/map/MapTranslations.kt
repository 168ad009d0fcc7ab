package com.bradara.feature.map

import com.bradara.feature.hls.HLSTranslation
import com.bradara.feature.hls.HLSTranslationPluralTranslation

/**
 * Texts of the venue and city map, translated by the hybrid language service.
 * Each entry's stringId is its key in the hybrid language translations: the entry name in lower
 * case.
 */
enum class MapTranslations : HLSTranslation {
    CANCEL_BUTTON,
    DIRECTIONS_TITLE,
    FANPASS_BUTTON,
    FEATURED_PLACES_TITLE,
    MAP_CITY_TITLE,
    MAP_DETAILS_TITLE,
    ROAD_CLOSURES_TITLE,
    SEARCH_TITLE,
    WALKING_ROUTES_TITLE;

    override val stringId: String
        get() = name.lowercase()

    override fun pluralTranslation(): HLSTranslation = HLSTranslationPluralTranslation(this)
}
