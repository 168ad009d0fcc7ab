/*
 * Describes one draw pairing: its home and away team rows, a last-pairing flag and a competition
 * context.
 */
package com.bradara.android.core.component.ui.draw

interface DrawPairingViewModel {
	val isLast: Boolean
	val contextCompetitionId: String
	val homeTeams: List<DrawTeamViewModel>
	val awayTeams: List<DrawTeamViewModel>
}
