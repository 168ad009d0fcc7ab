package com.bradara.android.core.api.match.model

import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The leg of a two-legged tie: its number, its date range and its translated name.
 */
@JsonClass(generateAdapter = true)
data class Leg(
    val dateTimeFrom: Date?,
    val dateTimeTo: Date?,
    val number: Int,
    val translations: Translations
) {
    @JsonClass(generateAdapter = true)
    data class Translations(val name: Map<String, String>)

    /** The leg's name by language; keys that are no Language are dropped. */
    val nameMap: Map<Language, String>
        get() = translations.name.buildValidEnumMap(Language::class.java)
}
