/*
 * Models a stadium that Moshi decodes from JSON, with nested translations, optional coordinates, a
 * city and an optional images map. Name translations are kept as raw string-keyed maps. Each
 * access passes them through buildValidEnumMap with Language.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
data class Stadium(
    val id: String,
    val translations: Translations,
    val geolocation: GeoLocation?,
    val city: City,
    val images: Map<String, String>?
) {

    /**
     * This is a getter with no backing field, so it is recomputed on every read from the raw map
     * that Moshi fills.
     */
    val stadiumNameMap: Map<Language, String>
        get() = translations.name.buildValidEnumMap(Language::class.java)

    @JsonClass(generateAdapter = true)
    data class Translations(val name: Map<String, String>)

    @JsonClass(generateAdapter = true)
    data class GeoLocation(val latitude: Double, val longitude: Double)

    @JsonClass(generateAdapter = true)
    data class City(val id: String, val translations: Translations) {
        @JsonClass(generateAdapter = true)
        data class Translations(val name: Map<String, String>)

        val cityNameMap: Map<Language, String>
            get() = translations.name.buildValidEnumMap(Language::class.java)
    }
}
