/*
 * Applies a skills selection by replacing only the skill list in the current filter options and
 * sending the result to the view model.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.skills
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions

class SkillsFilterHandler(private val fragment: CreatePlayerFilterFragment) :
    Function1<List<Skill>, Unit> {

    override fun invoke(selectedValue: List<Skill>) {
        // The view model's current state must be a PlayerFilterState, or this cast throws.
        val currentFilterOptions =
            (fragment.viewModel.currentState as PlayerFilterState).filterOptions
        // No selection means all skills
        val newSkills = selectedValue.ifEmpty { skills }
        // Other filters, such as price, are carried over unchanged.
        val newFilterOptions = currentFilterOptions.copy(skill = newSkills)
        fragment.viewModel.setEvent(PlayerFilterEvent.UpdateFilterOption(newFilterOptions))
    }
}
