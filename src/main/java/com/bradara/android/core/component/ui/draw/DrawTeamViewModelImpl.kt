/*
 * Turns team data into draw rows: one team gives one row, or several when its name joins names
 * with a slash and splitting is on; the list overload permits splitting only for a single-team
 * slot.
 */
package com.bradara.android.core.component.ui.draw

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.rest.model.team.TeamTeaser

data class DrawTeamViewModelImpl(
	override val isPlaceholder: Boolean,
	override val id: String?,
	override val displayName: String?,
	override val logoHolder: TeamLogoHolder?
) : DrawTeamViewModel {

	companion object {

		@JvmStatic
		@JvmOverloads
		fun create(
			isPlaceholder: Boolean,
			id: String? = null,
			displayName: String? = null,
			logoHolder: TeamLogoHolder? = null,
			splitTeamsByName: Boolean = true
		): MutableList<DrawTeamViewModel> {
			val list = mutableListOf<DrawTeamViewModel>()

			// Example: "A / B" gives rows "A" and "B" that share one id and logo; a null or
			// slash-free name gives one row.
			if (splitTeamsByName && displayName != null && displayName.contains(teamSplitterChar)) {
				list.addAll(
					displayName
						.split(teamSplitterChar)
						.map { name -> name.trim() }
						.map {
							DrawTeamViewModelImpl(
								isPlaceholder, id, it, logoHolder
							)
						}
				)
			} else {
				list.add(
					DrawTeamViewModelImpl(
						isPlaceholder, id, displayName, logoHolder
					)
				)
			}

			return list
		}

		fun create(teams: List<TeamTeaser>): MutableList<DrawTeamViewModel> {
			val list = mutableListOf<DrawTeamViewModel>()
			// With two or more teams, each name stays whole even if it contains a slash.
			val isSingleSlot = teams.size == 1

			teams.forEach { team ->
				list.addAll(
					DrawTeamViewModelImpl.create(
						isPlaceholder = team.isPlaceHolder,
						id = team.id,
						displayName = team.displayName,
						logoHolder = team,
						splitTeamsByName = isSingleSlot
					)
				)
			}

			return list
		}

		private const val teamSplitterChar = "/"
	}
}
