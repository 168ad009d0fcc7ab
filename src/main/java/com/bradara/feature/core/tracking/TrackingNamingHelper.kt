package com.bradara.feature.core.tracking

import android.text.TextUtils

/**
 * Helper class to build tracking names
 */
@Deprecated("")
object TrackingNamingHelper {

    /**
     * Same as formatMatchName with no override. A null or empty separator falls back to "-".
     */
    fun buildMatchName(
        homeTeam: String,
        awayTeam: String,
        separator: String?
    ): String {
        return formatMatchName(null, homeTeam, awayTeam, separator)
    }

    /**
     * Formats a override match name
     *
     * @param overrideName the override name
     * @param homeTeam the home team name
     * @param awayTeam the away team name
     * @param separator the separator
     * @return the formatted override match name
     */
    fun formatMatchName(
        overrideName: String?,
        homeTeam: String,
        awayTeam: String,
        separator: String?
    ): String {
        // A null or empty separator goes through defaultMatchName, which calls back here with "-".
        // That separator must stay non-empty, or the calls never end.
        val matchName = if (TextUtils.isEmpty(separator)) {
            defaultMatchName(homeTeam, awayTeam)
        } else {
            "$homeTeam$separator$awayTeam"
        }
        overrideName?.let {
            // The override is prepended with nothing in between, e.g. "Final " and "A-B" give
            // "Final A-B".
            return "$it$matchName"
        }
        return matchName
    }

    /**
     * Get the default match name format
     *
     * @param homeTeam the home team name
     * @param awayTeam the away team name
     * @return the default match name format
     */
    fun defaultMatchName(
        homeTeam: String,
        awayTeam: String
    ): String {
        return buildMatchName(homeTeam, awayTeam, "-")
    }
}
