/*
 * Supplies a form guide's display config, both teams, each team's list of matches, and an optional
 * click-tracking listener that may be null.
 */
package com.bradara.android.core.component.ui.formguide

interface MatchFormGuideViewModel {

  fun config(): FormGuideUIConfig

  fun homeTeam(): FormGuideTeamViewModel

  fun awayTeam(): FormGuideTeamViewModel

  fun homeTeamMatches(): List<FormGuideMatchViewModel>

  fun awayTeamMatches(): List<FormGuideMatchViewModel>

  fun trackingClickListener(): OnMatchFormGuideTrackingClickListener?
}
