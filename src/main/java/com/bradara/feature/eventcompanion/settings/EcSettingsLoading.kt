/*
 * Extension functions on the settings view model: one publishes the initial pages as a success
 * state, and the other passes every login-state emission from observeSettings to
 * SettingsPagesCollector.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.android.core.component.ui.compose.UIState

@Suppress("ktlint:standard:function-naming")
internal suspend fun EventCompanionSettingsViewModel.loadInitialPages() { // NOSONAR
    val initialPages = getInitialData()
    pagesState.value = UIState.Success(initialPages)
}

@Suppress("ktlint:standard:function-naming")
internal suspend fun EventCompanionSettingsViewModel.observeSettingsChanges() { // NOSONAR
    ecSettingsConfig.observeSettings().collect(
        SettingsPagesCollector(viewModel = this),
    )
}
