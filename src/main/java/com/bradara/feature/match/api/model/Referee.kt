package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.Person
import com.squareup.moshi.JsonClass

/**
 * A match official: the person, the role in the match and the country named for it.
 */
@JsonClass(generateAdapter = true)
data class Referee(
    val person: Person,
    val role: PersonRole?,
    val countryTranslations: CountryTranslations,
    val images: Map<String, String>?,
) {
    @JsonClass(generateAdapter = true)
    data class CountryTranslations(
        val name: Map<String, String>,
    )
}
