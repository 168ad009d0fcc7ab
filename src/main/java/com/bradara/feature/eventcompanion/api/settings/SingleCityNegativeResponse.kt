/*
 * Carries one competition's negative-response flag with an optional season year, serializable by
 * kotlinx.serialization and parcelable.
 */
package com.bradara.feature.eventcompanion.api.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SingleCityNegativeResponse(
    val competitionId: String,
    val negativeResponse: Boolean,
    val seasonYear: String?,
) : Parcelable
