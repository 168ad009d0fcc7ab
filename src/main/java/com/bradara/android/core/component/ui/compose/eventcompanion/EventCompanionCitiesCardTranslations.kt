package com.bradara.android.core.component.ui.compose.eventcompanion

/**
 * The texts of the host cities card: one set for a single city, one for several.
 */
data class EventCompanionCitiesCardTranslations(
    val city: City,
    val cities: Cities,
) {
    /** Title (with %s for the city name), subtitle and call to action of a single-city card. */
    data class City(
        val title: String,
        val subtitle: String,
        val action: String,
    )

    /** Title, subtitle and the note at the bottom of the card listing several cities. */
    data class Cities(
        val title: String,
        val subtitle: String,
        val bottomText: String,
    )
}
