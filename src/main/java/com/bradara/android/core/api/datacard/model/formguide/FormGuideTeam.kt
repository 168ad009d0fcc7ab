/*
 * Holds one team's form-guide data and resolves its logo URLs by falling back step by step:
 * logoUrl to logo, mediumLogoUrl to logoUrl, and bigLogoUrl to mediumLogoUrl.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class FormGuideTeam(
    val id: String,
    val translations: Translations,
    val logo: String?,
    val countryCode: String?,
    @Json(name = "logoUrl") val jsonLogoUrl: String?,
    @Json(name = "mediumLogoUrl") val jsonMediumLogoUrl: String?,
    @Json(name = "bigLogoUrl") val jsonBigLogoUrl: String?,
) {
    val logoUrl: String? = jsonLogoUrl ?: logo
    /**
     * Example: if the JSON has only logo set to "a.png", then logoUrl, mediumLogoUrl and
     * bigLogoUrl all resolve to "a.png".
     */
    val mediumLogoUrl: String? = jsonMediumLogoUrl ?: logoUrl
    val bigLogoUrl: String? = jsonBigLogoUrl ?: mediumLogoUrl

    @JsonClass(generateAdapter = true)
    data class Translations(
        val displayName: Map<String, String>,
    )

    /**
     * Display-name keys stay raw strings until here, where Validator.buildValidEnumMap turns them
     * into Language keys.
     */
    fun teamDisplayNameMap(): Map<Language, String> =
        Validator.buildValidEnumMap(translations.displayName, Language::class.java)
}
