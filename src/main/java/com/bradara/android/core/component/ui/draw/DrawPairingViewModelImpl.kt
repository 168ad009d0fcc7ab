package com.bradara.android.core.component.ui.draw

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.model.draw.DrawTeamSlot

data class DrawPairingViewModelImpl(
	override val isLast: Boolean,
	override val homeTeams: List<DrawTeamViewModel>,
	override val awayTeams: List<DrawTeamViewModel>,
	override val contextCompetitionId: String
) : DrawPairingViewModel {

	companion object {

		/**
		 * Entries of [drawTeamSlotList]:
		 * [0] -> Home Team(s)
		 * [1] -> Away Team(s)
		 */
		@JvmStatic
		fun create(drawTeamSlotList: List<DrawTeamSlot>, isLast: Boolean): DrawPairingViewModelImpl {
			val homeTeams = mutableListOf<DrawTeamViewModel>()
			val awayTeams = mutableListOf<DrawTeamViewModel>()

			// Only the first two slots fill home and away; any further slots still feed
			// contextCompetitionId below.
			when (drawTeamSlotList.size) {
				0 -> {
					/** Neither team slot has been drawn. **/
					homeTeams.addAll(DrawTeamViewModelImpl.create(true))
					awayTeams.addAll(DrawTeamViewModelImpl.create(true))
				}
				1 -> {
					/** The second item has yet to be drawn. **/
					homeTeams.addAll(DrawTeamViewModelImpl.create(drawTeamSlotList[0].teams))
					awayTeams.addAll(DrawTeamViewModelImpl.create(true))
				}
				else -> {
					/** Both items have been drawn. **/
					homeTeams.addAll(DrawTeamViewModelImpl.create(drawTeamSlotList[0].teams))
					awayTeams.addAll(DrawTeamViewModelImpl.create(drawTeamSlotList[1].teams))
				}
			}

			// Each slot overwrites the value, so the last slot's first team with a competition id wins.
			var contextCompetitionId: String? = null
			// A slot with no team carrying a competition id resets the value to null, discarding
			// an earlier one.
			drawTeamSlotList.forEach { drawTeamSlot ->
				contextCompetitionId = drawTeamSlot.teams.firstOrNull { it.competitionId != null }?.competitionId
			}

			return DrawPairingViewModelImpl(
				isLast = isLast,
				homeTeams = homeTeams,
				awayTeams = awayTeams,
				contextCompetitionId = contextCompetitionId ?: UefaCoreConfiguration.current.defaultCompetitionId
			)
		}
	}
}
