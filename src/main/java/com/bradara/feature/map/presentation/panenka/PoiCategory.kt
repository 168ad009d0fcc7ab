package com.bradara.feature.map.presentation.panenka

/**
 * The categories of the places of the map; categoryName is the category as the map API names it.
 */
enum class PoiCategory(val categoryName: String) {
    ACTIVITY_CONTEST("ACTIVITY_CONTEST"),
    AIRPORT("AIRPORT"),
    AREA("AREA"),
    BUS("BUS"),
    COACH_PARKING("COACH_PARKING"),
    CONCERT("CONCERT"),
    EVENT("EVENT"),
    FAN_MEETING_POINT("FAN_MEETING_POINT"),
    FAN_ZONE("FAN_ZONE"),
    FESTIVAL("FESTIVAL"),
    GENERIC("GENERIC"),
    GIANT_TROPHY("GIANT_TROPHY"),
    INFO_POINT("INFO_POINT"),
    MISC("MISC"),
    PARKING("PARKING"),
    PARK_RIDE("PARK_RIDE"),
    PARTNER_ACTIVATION("PARTNER_ACTIVATION"),
    SCREENING("SCREENING"),
    SERVICE_POINT("SERVICE_POINT"),
    SPECIAL("SPECIAL"),
    STADIUM("STADIUM"),
    STADIUM_ENTRANCE("STADIUM_ENTRANCE"),
    TRANSPORT("TRANSPORT")
}
