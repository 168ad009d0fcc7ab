/*
 * Builds a club logo URL from a per-competition format in settings, falling back to the given
 * image URL.
 */
package com.bradara.android.core.helper

import androidx.compose.runtime.internal.StabilityInferred

import com.bradara.android.core.rest.settings.SettingsHelperV2

import java.util.Locale

@StabilityInferred(parameters = 0)
object ClubLogoUrlBuilder {
    fun getLogoUrl(
        settingsHelper: SettingsHelperV2,
        contextCompetitionId: String,
        imageUrl: String,
        countryCode: String?
    ): String {
        var result = imageUrl
        val teamImageUrlFormat = settingsHelper.getTeamImageUrlFormat(contextCompetitionId)
        if (!teamImageUrlFormat.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
            // For format "logos/{teamCode}.png" and code "esp" this gives "logos/ESP.png";
            // Locale.ROOT keeps uppercasing the same whatever the device locale.
            result = teamImageUrlFormat.replace("{teamCode}", countryCode.uppercase(Locale.ROOT))
        }
        return result
    }
}
