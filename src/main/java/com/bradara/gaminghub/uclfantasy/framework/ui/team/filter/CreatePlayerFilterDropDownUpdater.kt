/*
 * Fills the price, team and position drop-down labels on binding from the current
 * PlayerFilterState. It uses the fragment's currency formatter, translation store and the filter
 * view model's loaded team list to pick each label.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

internal class CreatePlayerFilterDropDownUpdater(
    private val state: PlayerFilterState,
    private val fragment: CreatePlayerFilterFragment,
): (
    UclfantasyFragmentCreatePlayerFilterBinding,
    UclfantasyFragmentCreatePlayerFilterBinding,
) -> Unit {
    override fun invoke(
        binding: UclfantasyFragmentCreatePlayerFilterBinding,
        updatedBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    ) {
        val filterOptionsValue = state.filterOptions
        // The price shown is affordableMax when affordable filtering is on, otherwise newValueMax,
        // and a null bound is shown as a formatted 0f.
        val selectedPriceValue =
            if (filterOptionsValue.isAffordableEnabled) {
                filterOptionsValue.affordableMax ?: 0f
            } else {
                filterOptionsValue.newValueMax ?: 0f
            }
        binding.inclDdPrice.tvDropDownValue.text = fragment
            .playerViewTextFormatter
            .formatCurrencyValueString(selectedPriceValue)
        // If allTeams has not loaded yet (null), this comparison is false, so the label falls
        // through to the club-count checks.
        val allTeamsChoosen = fragment.filterViewModel.allTeams.value?.size ==
            filterOptionsValue.clubs.size
        // For example, 0 or all clubs selected gives the "all" translation, 3 clubs give the
        // "multiple" translation, and exactly 1 club shows its webName.
        val teamChoosenTextValue =
            if (allTeamsChoosen || filterOptionsValue.clubs.isEmpty()) {
                fragment.store.getTranslation("tf_dropdown_team_all")
            } else {
                if (filterOptionsValue.clubs.size > 1) {
                    fragment.store.getTranslation("tf_dropdown_team_multiple")
                } else {
                    filterOptionsValue.clubs.getOrNull(0)?.webName
                }
            }
        binding.inclDdTeam.tvDropDownValue.text = teamChoosenTextValue
        // Four selected skills count as every position. Two skills show their short codes joined
        // with the default ", " separator.
        val allPositionsChoosen = filterOptionsValue.skill.size == 4
        val positionChoosenTextValue =
            if (allPositionsChoosen || filterOptionsValue.skill.isEmpty()) {
                fragment.store.getTranslation("tf_dropdown_team_all")
            } else {
                if (filterOptionsValue.skill.size > 1) {
                    filterOptionsValue.skill.joinToString { it.short }
                } else {
                    filterOptionsValue.skill.getOrNull(0)?.short
                }
            }
        binding.inclDdPosition.tvDropDownValue.text = positionChoosenTextValue
    }
}
