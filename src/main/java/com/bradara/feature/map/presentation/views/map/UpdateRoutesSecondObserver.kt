/*
 * Forwards each emitted pair to fragment.updateRoutes in the same way, splitting it into the route
 * list and its RoutesType.
 */
package com.bradara.feature.map.presentation.views.map

import com.bradara.feature.map.domain.models.Route

class UpdateRoutesSecondObserver(private val fragment: MainMapFragment) :
    Function1<Pair<List<Route>, RoutesType>, Unit> {
    override fun invoke(value: Pair<List<com.bradara.feature.map.domain.models.Route>, RoutesType>) {
        fragment.updateRoutes(value.first, value.second)
    }
}
