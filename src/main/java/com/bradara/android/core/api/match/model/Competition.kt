/*
 * Models a competition read from JSON: an id plus name translations keyed by string, which nameMap
 * passes with the Language class to Validator.buildValidEnumMap on every call.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Competition(
    val id: String,
    val translations: Translations
) {
    @JsonClass(generateAdapter = true)
    data class Translations(
        val name: Map<String, String>
    )

    // Name translations keyed by Language.
    fun nameMap(): Map<Language, String> =
        Validator.buildValidEnumMap(translations.name, Language::class.java)
}
