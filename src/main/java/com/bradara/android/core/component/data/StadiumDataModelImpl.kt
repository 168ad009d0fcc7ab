/*
 * Builds a parcelable stadium model from an API Stadium. It keeps the localized stadium and city
 * names, the city id, the "MEDIUM_WIDE" image URL and the raw coordinates. create returns null for
 * a null stadium or when either name fails to localize. geoLocation is derived from the stored
 * coordinates each time it is read.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Stadium
import kotlinx.parcelize.Parcelize

@Parcelize
data class StadiumDataModelImpl(
    override val id: String,
    val name: String,
    private val city: String,
    val cityId: String,
    override val imageUrl: String?,
    private val latitude: Double?,
    private val longitude: Double?
) : StadiumDataModel, Parcelable {

    /**
     * GeolocationDataModelImpl.create runs on every read rather than being cached; handling of
     * null coordinates rests with that factory.
     */
    override val geoLocation: GeolocationDataModel?
        get() = GeolocationDataModelImpl.create(latitude, longitude)

    override val cityDisplayName: String
        get() = city

    override val displayName: String
        get() = name

    companion object {
        fun create(stadium: Stadium?): StadiumDataModelImpl? {
            return stadium?.run {
                val stadiumId = id
                val stadiumName = LanguageHelper.getLocalized(stadiumNameMap)
                val cityName = LanguageHelper.getLocalized(city.cityNameMap)
                // Only the "MEDIUM_WIDE" key is read; a missing images map or key leaves imageUrl
                // null.
                val imageUrl = images?.get("MEDIUM_WIDE")
                val latitude = geolocation?.latitude
                val longitude = geolocation?.longitude

                // Image and coordinates are optional; only the two localized names decide whether
                // a model is built.
                if (stadiumName != null && cityName != null) {
                    StadiumDataModelImpl(stadiumId, stadiumName, cityName, city.id, imageUrl, latitude, longitude)
                } else {
                    null
                }
            }
        }
    }
}
