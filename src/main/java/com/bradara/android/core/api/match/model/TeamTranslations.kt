/*
 * Holds a team's display names and optional country names, each as a string-to-string map.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TeamTranslations(
    val displayName: Map<String, String>,
    val countryName: Map<String, String>?
) : Parcelable
