/*
 * Applies a price filter chosen in the filter UI: it logs an analytics event when the
 * configuration maps the choice to a tracking parameter, then merges the price fields into the
 * current filter options and sends them to the view model.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.framework.ui.common.scaleTo
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions

class PriceFilterOptionsHandler(
    private val fragment: CreatePlayerFilterFragment
) : Function1<FilterOptions, Unit> {

    override fun invoke(selectedValue: FilterOptions) {
        // The lookup key is either the literal Affordable or the scaled maximum price, with a null
        // maximum treated as 0.
        val value = if (selectedValue.isAffordableEnabled) {
            "Affordable"
        } else {
            (selectedValue.newValueMax ?: 0f).toDouble().scaleTo()
        }
        // The event is only tracked when the config has a Price map holding this key; otherwise
        // tracking is silently skipped.
        fragment.store.config?.trackingKeys?.get("Price")?.get(value)
            ?.let { parameter ->
                fragment.track.event(
                    "Select {filter_name} filter - {parameter}",
                    EventName.CreateTeam,
                    fragment.trackConstant,
                    eventActionReplaceString = *arrayOf("{filter_name}" to "Price", "{parameter}" to parameter)
                )
            }
        val currentFilterOptions =
            (fragment.viewModel.currentState as PlayerFilterState).filterOptions
        // copy keeps every non-price filter, such as skills, and replaces only the price range and
        // affordable settings.
        val newFilterOptions =
            currentFilterOptions.copy(
                newValueMax = selectedValue.newValueMax,
                newValueMin = selectedValue.newValueMin,
                affordableMin = selectedValue.affordableMin,
                affordableMax = selectedValue.affordableMax,
                isAffordableEnabled = selectedValue.isAffordableEnabled
            )
        fragment.viewModel.setEvent(PlayerFilterEvent.UpdateFilterOption(newFilterOptions))
    }
}
