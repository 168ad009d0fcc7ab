/*
 * Encodes and decodes the "competitionId-season-flag" strings that the analytics helper stores in
 * its shared-preference sets.
 */
package com.bradara.android.core.helper

import javax.inject.Singleton

@Singleton
class TrackedTicketHolderInfoPreferences(
    val preferences: Preferences
) {

    private val separator = "-"

    // Entries are stored as competitionId-season-isTicketHolder
    internal fun buildEntry(competitionId: String, season: String, isTicketHolder: Boolean) =
        "$competitionId$separator$season$separator$isTicketHolder"

    /**
     * The entry is split on "-"; for example, "1-2024-true" gives ("1", "2024", "true"), and any
     * missing token becomes an empty string.
     */
    internal fun parseEntry(entry: String): Triple<String, String, String> {
        val tokens = entry.split(separator)
        return Triple(
            tokens.getOrElse(0) { "" },
            tokens.getOrElse(1) { "" },
            tokens.getOrElse(2) { "" }
        )
    }

}
