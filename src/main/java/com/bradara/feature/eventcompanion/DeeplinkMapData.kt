/*
 * Parcelable deep-link payload pointing to a map place for a competition; only competitionId is
 * required.
 */
package com.bradara.feature.eventcompanion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeeplinkMapData(
    val competitionId: String,
    val cityName: String?,
    val mapPlaceId: String?,
    val companionMatchSearchTitle: String?,
    val companionMapPlaceCategory: String?,
) : Parcelable
