/*
 * Observer that stores each emitted footprint list on the map fragment's footprints property.
 */
package com.bradara.feature.map.presentation.views.map

import com.bradara.feature.map.domain.models.Footprint

class FootprintsObserver(private val fragment: MainMapFragment): (List<Footprint>) -> Unit {
    override fun invoke(list: List<Footprint>) {
        // Replaces the whole footprint list.
        fragment.footprints = list
    }
}
