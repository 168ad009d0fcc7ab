/*
 * Country name and FIFA code pair, serializable through kotlinx.serialization.
 */
package com.bradara.android.core.api.country.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class UserCountryDataModel(
    val countryName: String,
    val fifaCountryCode: String
)
