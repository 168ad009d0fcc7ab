/*
 * Contract between the event companion hub screen and its view model: the screen observes one flow
 * for the hub state and one for an optional prompt, and it reports back presses, city and page
 * choices, switcher dismissal, snackbar and prompt handling, fan pass and settings clicks.
 */
package com.bradara.feature.eventcompanion

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import kotlinx.coroutines.flow.MutableStateFlow

interface IEventCompanionScreenViewModel {
    /**
     * The hub's state, and the prompt (language or snackbar) to offer; null is no prompt.
     */
    val stateFlow: MutableStateFlow<EventCompanionScreenStateModel>
    val infoPromptFlow: MutableStateFlow<InfoPrompt?>
  abstract  fun onBackPressed()
  abstract  fun isFanPassVisible(): Boolean
  abstract  fun hasTickets(): Boolean
  abstract  fun onCitySelected(eventCompanionCity: EventCompanionCity)
  abstract  fun onCitySwitcherDismissed()
  abstract  fun onPageSelected(index: Int)
    fun onHideSnackbar()
    fun onInfoMessageShown()
    fun onFanPassButtonClick()
    fun onSettingsClicked()
}
