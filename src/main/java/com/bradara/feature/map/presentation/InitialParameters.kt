/*
 * Serializable set of start-up values; cityToShow alone is var and defaults to null, and
 * sponsorService may be null.
 */
package com.bradara.feature.map.presentation

import java.io.Serializable

data class InitialParameters(
    val cityName: String,
    val language: String,
    val competitionId: String,
    val competitionName: String,
    val sponsorService: SponsorService?,
    var cityToShow: String? = null,
    val mapApiKey: String
): Serializable
