package com.bradara.feature.map.presentation

val mainCategories =
    listOf(
        "Transport",
        "Area",
        "Parking",
        "Service Point",
        "Stadium Entrance",
        "Partner Activation",
        "Misc",
        "Area",
        "Special",
        "Activity / Contest",
        "Concert",
        "Event"
    )
val secondaryCategories =
    listOf(
        "Info Point",
        "Fan Zone",
        "Giant trophy",
        "Bus",
        "Coach Parking",
        "Park & ride",
        "Generic"
    )
/**
 * Partner Activation also appears in mainCategories, so one name can match both lists.
 */
val partnerCategories =
    listOf("Partner Activation", "Fan Meeting Point")

val locationTypes =
    listOf("Stadium", "Festival", "Screening", "Airport", "Fan Zone", "Giant Trophy")

/**
 * How close the map camera is, with the place categories whose markers show at that distance:
 * from far away the secondary places, from very close every place. ALL_ZOOMS holds the location
 * types, whose markers stay whatever the zoom.
 */
enum class ZoomLevel(val categories: List<String>) {
    ALL_ZOOMS(locationTypes),
    TOO_FAR(secondaryCategories),
    VERY_CLOSE((secondaryCategories + mainCategories + partnerCategories).distinct());

    companion object {
        /** Camera zoom from which the map counts as very close (street level). */
        private const val VERY_CLOSE_ZOOM = 15f

        fun fromZoom(zoom: Float): ZoomLevel = if (zoom >= VERY_CLOSE_ZOOM) VERY_CLOSE else TOO_FAR
    }
}
