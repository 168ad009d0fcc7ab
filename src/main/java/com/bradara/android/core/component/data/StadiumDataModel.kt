package com.bradara.android.core.component.data

/**
 * The stadium of a match, with its city and, where known, its location.
 */
interface StadiumDataModel {
    val id: String
    val displayName: String
    val cityDisplayName: String
    val imageUrl: String?
    val geoLocation: GeolocationDataModel?
}
