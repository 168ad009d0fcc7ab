/*
 * Builds a city's bounding box from its southwest and northeast coordinate strings, hands it to
 * the embedded map through an asynchronous ready callback, then records and displays the
 * title-cased city name.
 */
package com.bradara.feature.map.presentation.views.map

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.bradara.feature.map.domain.models.City
import com.bradara.feature.map.presentation.extensions.titleCase

class CityBoundsObserver(private val fragment: MainMapFragment): (City?) -> Unit {
    override fun invoke(city: City?) {
        // A null city or a coordinate string that does not parse as a number gives 0.0, so both
        // corners can end up at 0,0.
        val latlngBounds = LatLngBounds(
            LatLng(city?.swLat?.toDoubleOrNull() ?: 0.0, city?.swLng?.toDoubleOrNull() ?: 0.0),
            LatLng(city?.neLat?.toDoubleOrNull() ?: 0.0, city?.neLng?.toDoubleOrNull() ?: 0.0)
        )

        // 1 selects the bounds variant of the callback
        (fragment.binding?.mapContainer?.id?.let {
            fragment.childFragmentManager.findFragmentById(
                it
            )
        } as SupportMapFragment).getMapAsync(
            MapReadyCallback(fragment, latlngBounds, 1)
        )

        // The name updates are skipped for a null city.
        city?.let {
            fragment.initialParameters?.cityToShow = it.name.titleCase()
            fragment.viewModel.getMainBottomSheet()?.setCityTitle(it.name.titleCase())
        }
    }
}
