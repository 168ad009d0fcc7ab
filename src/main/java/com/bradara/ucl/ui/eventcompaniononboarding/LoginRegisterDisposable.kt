/*
 * Reacts to a finished login or registration. If a user is signed in, it switches to the
 * loading-tickets subscreen with translated text, then starts moveToLoadingTicketsScreen on the IO
 * dispatcher.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import androidx.lifecycle.viewModelScope
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback when login/register completes.
 */
internal class LoginRegisterDisposable(
    private val viewModel: EventCompanionOnboardingViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isLoggedIn: Boolean) {
        // Login state is read from IdpHelper. With nobody signed in, the callback changes nothing.
        if (!IdpHelper.isUserLoggedIn()) return

        viewModel.changeToScreen(
            ECOSubScreen.LoadingTicketsScreen(
                translations = viewModel.languageService.translate(
                    competitionId = viewModel.competitionId,
                    hlsTranslation = ECStrings.ONBOARDING_LOADING_TICKETS,
                ),
            ),
        )

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.moveToLoadingTicketsScreen()
        }
    }
}
