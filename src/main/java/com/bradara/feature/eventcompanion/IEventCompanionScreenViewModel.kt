package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionScreenViewModel {
    /**
     * Both flows are nullable and mutable; null is a distinct value collectors must handle,
     * separate from an empty city list.
     */
    val screenState: MutableStateFlow<EventCompanionScreenStateModel?>
    val allCitiesState: MutableStateFlow<List<EventCompanionCitySwitcherItem>?>
  abstract  fun onBackPressed()
  abstract  fun isFanPassVisible(): Boolean
  abstract  fun hasTickets(): Boolean
  abstract  fun onCitySelected(selectedCity: EventCompanionCity)
  abstract  fun onCitySwitcherDismissed()
  abstract  fun onTabSelected(index: Int)
    fun onRefresh()
}
