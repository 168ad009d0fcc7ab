/*
 * Holds a stadium's identity and city, plus an optional image and coordinates, as a Parcelable
 * value.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StadiumDataModelImpl(
    val id: String,
    val name: String,
    val city: String,
    val cityId: String,
    val imageUrl: String?,
    val latitude: Double?,
    val longitude: Double?
) : StadiumDataModel, Parcelable
