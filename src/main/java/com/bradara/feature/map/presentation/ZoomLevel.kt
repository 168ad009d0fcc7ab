package com.bradara.feature.map.presentation

import com.bradara.feature.map.presentation.panenka.PoiCategory

/**
 * How close the map camera is, with the place categories shown at that distance: from far away
 * only the main places, from very close every place. ALL_ZOOMS holds the places shown whatever
 * the zoom.
 */
enum class ZoomLevel(val categories: List<String>) {
    ALL_ZOOMS(listOf(PoiCategory.STADIUM, PoiCategory.FAN_ZONE).map { it.categoryName }),
    TOO_FAR(
        listOf(
            PoiCategory.STADIUM, PoiCategory.FAN_ZONE, PoiCategory.AIRPORT, PoiCategory.GIANT_TROPHY,
            PoiCategory.FESTIVAL, PoiCategory.SCREENING
        ).map { it.categoryName }
    ),
    VERY_CLOSE(PoiCategory.entries.map { it.categoryName });

    companion object {
        /** Camera zoom from which the map counts as very close (street level). */
        private const val VERY_CLOSE_ZOOM = 15f

        fun fromZoom(zoom: Float): ZoomLevel = if (zoom >= VERY_CLOSE_ZOOM) VERY_CLOSE else TOO_FAR
    }
}
