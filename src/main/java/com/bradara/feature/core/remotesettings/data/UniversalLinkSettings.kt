package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass

/**
 * A universal link of the remote settings: the URL patterns (regular expressions, whose named
 * groups carry the link's parameters) that open [destination] in the app.
 */
@JsonClass(generateAdapter = true)
data class UniversalLinkSettings(
    val destination: String,
    val urlPatterns: List<String> = emptyList(),
)
