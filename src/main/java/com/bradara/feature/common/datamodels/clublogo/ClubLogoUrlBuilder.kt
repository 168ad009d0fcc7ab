package com.bradara.feature.common.datamodels.clublogo

/**
 * Builds logo and flag URLs from URL formats that name the team by "{teamCode}" (its country or
 * team code) or "{teamId}".
 */
object ClubLogoUrlBuilder {
    private const val TEAM_CODE = "{teamCode}"
    private const val TEAM_ID = "{teamId}"

    /**
     * The URL of [fallbackLogoUrl] for the team; null without a format, or when the format names
     * a value the team lacks.
     */
    @JvmStatic
    fun getLogoUrl(fallbackLogoUrl: String?, teamId: String?, countryCode: String?): String? {
        var url = fallbackLogoUrl ?: return null
        if (url.contains(TEAM_CODE)) url = url.replace(TEAM_CODE, countryCode ?: return null)
        if (url.contains(TEAM_ID)) url = url.replace(TEAM_ID, teamId ?: return null)
        return url
    }
}
