package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * allowedPhases, allowedRounds and guidesId (the url key of the city's guides page) fall back to
 * null when absent. Every other non-null field must be present.
 */
@JsonClass(generateAdapter = true)
data class EventCompanionCityDefinition(
    val id: String,
    val name: Map<Language, String>,
    val lightImage: String?,
    val darkImage: String?,
    val liveblogTagName: String,
    val spectatorTagName: String,
    val cityNameENG: String,
    val letterCode: String,
    val stadiumTrackingNameMapping: Map<String, String>,
    val allowedPhases: List<String>? = null,
    val allowedRounds: List<String>? = null,
    val guidesId: String? = null
)
