/*
 * League pairs an id with translated names. nameMap is worked out again on every access from the
 * raw string-keyed name map, through buildValidEnumMap with the Language enum class.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
data class League(
    val id: String,
    val translations: Translations
) {

    val nameMap: Map<Language, String>
        get() = translations.name.buildValidEnumMap(Language::class.java)

    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>?
    )
}
