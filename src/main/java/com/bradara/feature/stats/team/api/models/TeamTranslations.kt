/*
 * Holds two maps of strings, read by a generated Moshi adapter and passable as a Parcelable, where
 * countryName may be null.
 */
package com.bradara.feature.stats.team.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@[JsonClass(generateAdapter = true) Parcelize]
data class TeamTranslations(
    val displayName: Map<String, String>,
    val countryName: Map<String, String>?,
) : Parcelable
