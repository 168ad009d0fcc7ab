/*
 * Hilt view model for the host city screen. Its state starts as EmptyState and is filled in by
 * HostCitiesLoader. loadData launches the loader in viewModelScope. The loader and
 * HostCitySelectionToggle both write mutableUiState directly. Each loadData call starts a separate
 * load, and whichever finishes last sets the state.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EcSettingsSelectHostCityViewModel @Inject constructor(
    val application: Application,
    val ecLanguageService: ECLanguageService,
    val rsRepository: RSRepository,
    val competitionSwitcher: CompetitionSwitcher,
    val themeProvider: ThemeProvider,
    val competitionGetterHelper: CompetitionGetterHelper,
) : ViewModel() {

    /**
     * Internal so that the loader and toggle classes can write it. Screens read the read-only
     * uiState.
     */
    internal val mutableUiState = MutableStateFlow<BaseUiState>(EmptyState)
    val uiState: StateFlow<BaseUiState> = mutableUiState

    /**
     * Loads the host cities of the competition (the current one when null) with [city] selected.
     */
    fun loadData(city: EventCompanionCity?, competitionId: String?) {
        // The loader gets the launched coroutine's scope. Loads stop when viewModelScope is
        // cancelled as the view model is cleared.
        viewModelScope.launch { HostCitiesLoader(competitionId, this@EcSettingsSelectHostCityViewModel, city).invoke(this) }
    }
}
