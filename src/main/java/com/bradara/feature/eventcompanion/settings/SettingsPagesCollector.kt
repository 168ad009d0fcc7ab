/*
 * Rebuilds every settings page and the sync icon state each time the login state is emitted. emit
 * starts from the pages held in pagesState, or from getInitialData when no success state is held.
 * For each page it fetches the eco places, the logged-in title and the translations, then writes
 * the rebuilt pages back. It then sets the sync icon's enabled flag to match the login state. When
 * the user is logged in, it also launches a last-updated refresh and a settings clear on the view
 * model's scope.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.eventcompanion.oboarding.buildTicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.uel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SettingsPagesCollector(private val viewModel: EventCompanionSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isUserLoggedIn = value
        val currentUIState = viewModel.pagesState.value
        // Loading or error states hold no pages, so the initial data is used instead. The snack
        // bar data at the end comes from whichever of the two sources was used.
        val currentPages: AllEcSettingsPages =
            (currentUIState as? UIState.Success<AllEcSettingsPages>)?.data ?: viewModel.getInitialData()

        // refreshSettings() is called once for each page, inside the map, and its result is passed
        // to getEcoPlaces.
        val updatedPages =
            currentPages.pages.map { page ->
                val eco =
                    viewModel.getEcoPlaces(
                        page.competitionId,
                        viewModel.ecSettingsConfig.refreshSettings(),
                    )
                // A logged-out emission, or logged-in user data without an email, leaves the title
                // empty.
                val emailAddress = when (isUserLoggedIn) {
                    true -> viewModel.ecSettingsConfig.getUserData()?.emailAddress
                    false -> null
                }
                // Every "%s" in the translation is replaced by the email, with a case-sensitive
                // match. When the email is null, messageText stays null.
                val messageText = emailAddress?.let {
                    viewModel.ecLanguageService.getTranslation(page.competitionId, ECStrings.EC_SETTINGS_LOGGED_IN)
                        .replace("%s", it, false)
                }

                // getUserData() is read here whatever the login state is, unlike the email lookup
                // above.
                val settingsTexts = buildEcSettingTranslations(
                    ecLanguageService = viewModel.ecLanguageService,
                    competitionId = page.competitionId,
                    data = viewModel.ecSettingsConfig.getUserData(),
                )
                // lastUpdatedTime is cleared on every emission. A null messageText becomes an
                // empty title.
                page.copy(
                    yourMatches = page.yourMatches.copy(
                        lastUpdatedTime = null,
                        title = messageText.orEmpty(),
                        tickets = eco,
                        yourMatchesTranslations = buildTicketsScreenTranslations(
                            viewModel.ecLanguageService,
                            page.competitionId,
                            eco,
                        ),
                        isUserLoggedIn = isUserLoggedIn,
                        ecSettingsTranslations = settingsTexts,
                    ),
                )
            }
        val uiAllEcSettingsPages = AllEcSettingsPages.create(updatedPages, currentPages.snackBarData)
        viewModel.pagesState.value = UIState.Success(
            data = uiAllEcSettingsPages,
        )

        val syncState = viewModel.syncState.value
        val currentSync = (syncState as? UIState.Success<EcSettingsSyncUiState>)?.data

        // An existing sync state keeps its other fields and only its icon flag changes. When there
        // is none, a new state is built with the sync drawable.
        viewModel.syncState.value = UIState.Success(
            data = currentSync?.copy(isIconEnabled = isUserLoggedIn)
                ?: EcSettingsSyncUiState(
                    iconResId = R.drawable.actions_sync,
                    isIconEnabled = isUserLoggedIn,
                ),
        )
        // Both jobs start only after the new states are written, and emit returns without waiting
        // for them. The settings clear runs on the IO dispatcher.
        if (isUserLoggedIn) {
            viewModel.viewModelScope.launch {
                viewModel.updateLastUpdatedTime()
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.ecSettingsConfig.clearSettings()
            }
        }
    }
}
