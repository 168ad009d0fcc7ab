/*
 * Holds the distribution settings parsed by Moshi. version and preroll are required, while both
 * lists and deeplinkSchema may be null.
 */
package com.bradara.feature.core.remotesettings.data

import com.bradara.android.core.api.settings.model.Version
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Distribution(
        val version: Version,
        val preroll: Preroll,
        val blacklistedLinks: List<String>?,
        val supportedCompetitions: List<String>?,
        val deeplinkSchema: String?
)
