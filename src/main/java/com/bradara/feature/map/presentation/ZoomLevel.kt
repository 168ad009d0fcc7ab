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
