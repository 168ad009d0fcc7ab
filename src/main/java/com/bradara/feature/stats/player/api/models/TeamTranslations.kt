package com.bradara.feature.stats.player.api.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The names of a team by language code: its short (display) name and its full name.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TeamTranslations(
    val shortName: Map<String, String>?,
    val name: Map<String, String>?,
) : Parcelable
