/*
 * Pairs the string-keyed translation maps for a person's name and country name.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonTranslations(
    val name: Map<String, String>,
    val countryName: Map<String, String>,
)
