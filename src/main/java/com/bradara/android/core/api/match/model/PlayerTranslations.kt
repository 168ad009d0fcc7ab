/*
 * Holds a player's display texts as string-keyed maps, parcelable for Android and read from JSON
 * by Moshi; shortName, name and lastName are required, the rest optional.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlayerTranslations(
    val shortName: Map<String, String>,
    val name: Map<String, String>,
    val firstName: Map<String, String>?,
    val lastName: Map<String, String>,
    val fieldPosition: Map<String, String>?,
    val countryName: Map<String, String>?
) : Parcelable
