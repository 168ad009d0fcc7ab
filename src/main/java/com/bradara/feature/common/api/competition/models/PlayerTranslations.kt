/*
 * Holds raw string-keyed translation maps for each player field. shortName, name and lastName are
 * non-null, while firstName, fieldPosition and countryName may be null.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PlayerTranslations(
    val shortName: Map<String, String>,
    val name: Map<String, String>,
    val firstName: Map<String, String>?,
    val lastName: Map<String, String>,
    val fieldPosition: Map<String, String>?,
    val countryName: Map<String, String>?,
) : Parcelable
