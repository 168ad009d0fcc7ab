/*
 * Turns a toggle change into a route-visibility update and an analytics event. routeType 0 means
 * closed roads, and any other value is treated as walking routes.
 */
package com.bradara.feature.map.presentation.views.bottomsheet.layers

import android.widget.CompoundButton
import com.bradara.feature.map.android.analytics.Event
import com.bradara.feature.map.presentation.views.map.RoutesType

class RouteToggleListener(private val fragment: LayersBottomSheetFragment, private val routeType: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when (routeType) {
            0 -> {
                fragment.viewModel.setRoutesChecked(RoutesType.CLOSED, isChecked)
                val eventName =
                    if (isChecked) "Map - Closed roads enabled" else "Map - Closed roads disabled"
                // The event name says enabled or disabled to match isChecked, and its path is
                // built as city/<cityName>/map/. With no analytics listener the event is dropped,
                // but the route visibility above has already changed.
                fragment.analyticsListener?.onEvent(
                    Event(eventName, "city/" + fragment.cityName + "/map/")
                )
            }
            else -> {
                fragment.viewModel.setRoutesChecked(RoutesType.WALKING, isChecked)
                val eventName =
                    if (isChecked) "Map - Walking routes enabled" else "Map - Walking routes disabled"
                fragment.analyticsListener?.onEvent(
                    Event(eventName, "city/" + fragment.cityName + "/map/")
                )
            }
        }
    }
}
