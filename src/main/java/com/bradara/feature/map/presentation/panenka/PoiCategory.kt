package com.bradara.feature.map.presentation.panenka

/**
 * The categories of the places of the map; categoryName is the category as the places carry it.
 */
enum class PoiCategory(val categoryName: String) {
    ACTIVITY_CONTEST("Activity / Contest"),
    AIRPORT("Airport"),
    AREA("Area"),
    BUS("Bus"),
    COACH_PARKING("Coach Parking"),
    CONCERT("Concert"),
    EVENT("Event"),
    FAN_MEETING_POINT("Fan Meeting Point"),
    FAN_ZONE("Fan Zone"),
    FESTIVAL("Festival"),
    GENERIC("Generic"),
    GIANT_TROPHY("Giant Trophy"),
    INFO_POINT("Info Point"),
    MISC("Misc"),
    PARKING("Parking"),
    PARK_RIDE("Park & ride"),
    PARTNER_ACTIVATION("Partner Activation"),
    SCREENING("Screening"),
    SERVICE_POINT("Service Point"),
    SPECIAL("Special"),
    STADIUM("Stadium"),
    STADIUM_ENTRANCE("Stadium Entrance"),
    TRANSPORT("Transport")
}
