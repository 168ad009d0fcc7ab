package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The names of a team and of its country, each keyed by language code ("EN", "FR", ...).
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class TeamTranslations(
    val displayName: Map<String, String>? = null,
    val shortName: Map<String, String>? = null,
    val countryName: Map<String, String>? = null,
) : Parcelable
