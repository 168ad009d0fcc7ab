/*
 * Unpacks each emitted pair of routes and RoutesType and passes both to fragment.updateRoutes.
 */
package com.bradara.feature.map.presentation.views.map

import com.bradara.feature.map.domain.models.Route

class UpdateRoutesObserver(private val fragment: MainMapFragment) :
    Function1<Pair<List<Route>, RoutesType>, Unit> {
    override fun invoke(value: Pair<List<com.bradara.feature.map.domain.models.Route>, RoutesType>) {
        fragment.updateRoutes(value.first, value.second)
    }
}
