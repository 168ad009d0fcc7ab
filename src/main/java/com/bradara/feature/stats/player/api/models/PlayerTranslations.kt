/*
 * Holds per-player text as string-keyed maps, read by a Moshi-generated adapter and parcelable;
 * firstName, fieldPosition and countryName may be absent.
 */
package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlayerTranslations(
    val shortName: Map<String, String>,
    val name: Map<String, String>,
    val firstName: Map<String, String>?,
    val lastName: Map<String, String>,
    val fieldPosition: Map<String, String>?,
    val countryName: Map<String, String>?
): Parcelable
