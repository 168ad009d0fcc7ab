/*
 * Handles the map toolbar's clicks, choosing the action by id. One action leaves the screen
 * through the activity's back handling. The other asks for location permission and logs an
 * analytics event for the city's map.
 */
package com.bradara.feature.map.presentation.views.map

import android.view.View
import com.bradara.feature.map.android.analytics.Event

class ToolbarClickListener(
    private val fragment: MainMapFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // id 0 navigates back, any other id handles the "my location" button
        when (id) {
            0 -> fragment.activity?.onBackPressed()
            else -> {
                // With no permission listener nothing is requested, but the event below is still
                // sent.
                fragment.permissionRequestListener?.requestLocationPermission(fragment)
                // The event path includes the city name, for example "city/X/map/" for cityName X.
                fragment.analyticsListener?.onEvent(
                    Event(
                        "Map - My location", "city/${fragment.cityName}/map/"
                    )
                )
            }
        }
    }
}
