/*
 * Analytics screen view whose public constructor fills the remaining fields: a fixed year, content
 * sections "spectators" and "map", and content section one copied from competition.
 */
package com.bradara.feature.map.android.analytics

data class Screen private constructor(
    val screenName: String,
    val pageType: String?,
    val pageSubtype: String?,
    val competition: String?,
    val year: String,
    val content_section_1: String?,
    val content_section_2: String,
    val content_section_3: String,
) {
    /**
     * Because content_section_1 mirrors competition, it is null exactly when competition is null.
     */
    constructor(
        screenName: String,
        pageType: String?,
        pageSubtype: String?,
        competition: String?,
    ) : this(
        screenName = screenName,
        pageType = pageType,
        pageSubtype = pageSubtype,
        competition = competition,
        year = "2022",
        content_section_1 = competition,
        content_section_2 = "spectators",
        content_section_3 = "map",
    )
}
