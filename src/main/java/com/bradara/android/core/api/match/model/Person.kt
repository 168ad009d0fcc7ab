/*
 * Holds a person's country code, translations and optional id, and exposes each translation map
 * re-keyed by Language through Validator.buildValidEnumMap.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Person(
    val countryCode: String,
    val translations: PersonTranslations,
    val id: String? = null,
) {
    fun personCountryNameMap(): Map<Language, String> = Validator.buildValidEnumMap(translations.countryName, Language::class.java)
    fun personNameMap(): Map<Language, String> = Validator.buildValidEnumMap(translations.name, Language::class.java)
}
