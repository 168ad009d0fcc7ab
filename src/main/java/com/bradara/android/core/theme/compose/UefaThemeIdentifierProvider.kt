/*
 * Maps a competition code or id, either possibly null, to a list of theme identifiers.
 */
package com.bradara.android.core.theme.compose

public interface UefaThemeIdentifierProvider {
    public fun themeIdentifiersForCompetitionCode(competitionCode: String?): List<String>
    public fun themeIdentifiersForCompetitionId(competitionId: String?): List<String>
}
