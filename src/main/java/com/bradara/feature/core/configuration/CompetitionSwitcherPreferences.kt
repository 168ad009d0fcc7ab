/*
 * Holds the competition fallbacks the switcher consults when no selection is stored.
 */
package com.bradara.feature.core.configuration

class CompetitionSwitcherPreferences(
    val competitionFallbacks: ICompetitionFallbacks
) {
    companion object {

    }
}
