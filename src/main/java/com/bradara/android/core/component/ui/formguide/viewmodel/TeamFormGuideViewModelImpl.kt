/*
 * Builds the form guide model for one team, pairing its team view model with its converted
 * matches. Its `create` follows the same null rules as the match-level factory.
 */
package com.bradara.android.core.component.ui.formguide.viewmodel

import com.bradara.android.core.api.datacard.model.formguide.TeamFormGuide
import com.bradara.android.core.component.ui.formguide.FormGuideMatchViewModel
import com.bradara.android.core.component.ui.formguide.FormGuideTeamViewModel
import com.bradara.android.core.component.ui.formguide.TeamFormGuideViewModel

public data class TeamFormGuideViewModelImpl(
    private val teamViewModel: FormGuideTeamViewModel,
    private val matches: List<FormGuideMatchViewModel>
) : TeamFormGuideViewModel {
    override fun matches() = matches

    override fun team() = teamViewModel

    /**
     * The companion is internal, so `create` can only be called within this module even though the
     * class is public.
     */
    internal companion object {
        // Returns null unless the team and a non-empty form guide are available.
        fun create(teamData: TeamFormGuide?): TeamFormGuideViewModel? {
            val team = FormGuideTeamViewModelImpl.create(teamData?.team)
            // Entries for which `FormGuideMatchViewModelImpl.create` returns null are dropped; a
            // null team or form guide leaves `matches` null.
            val matches = teamData?.formguide?.mapNotNull { FormGuideMatchViewModelImpl.create(it) }
            return if (team != null && !matches.isNullOrEmpty()) {
                TeamFormGuideViewModelImpl(teamViewModel = team, matches = matches)
            } else null
        }
    }
}
