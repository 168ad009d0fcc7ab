package com.bradara.feature.stats.team.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The team of a team statistics entry: its id, names, country code and logo urls.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Team(
    @Json(name = "id")
    val teamId: String,
    @Json(name = "internationalName")
    val fallbackName: String?,
    @Json(name = "countryCode")
    val code: String?,
    val translations: TeamTranslations?,
    val bigLogoUrl: String?,
    val mediumLogoUrl: String?,
    val logoUrl: String?,
) : Parcelable
