/*
 * Holds a country's name and FIFA code; Moshi generates its JSON adapter.
 */
package com.bradara.android.core.api.country.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCountry(
    val countryName: String,
    val fifaCountryCode: String,
)
