/*
 * After a fixed wait, shows the fan pass preview sub-screen for the current competition and passes
 * on the caller's onSuccess callback. It then records a successful-activation click.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.fanpass.FanPassStrings
import kotlinx.coroutines.delay

internal class ContinueToFanPassFlowAction(
    private val viewModel: EventCompanionOnboardingViewModel,
    private val onSuccess: () -> Unit
) {

    suspend fun run() {
        // Short pause before the fan pass preview is shown
        delay(3000)
        val competitionId = viewModel.competitionId
        viewModel.changeToScreen(
            ECOSubScreen.FanPassPreviewScreen(
                competitionId = competitionId,
                title = viewModel.languageService.translate(
                    competitionId,
                    FanPassStrings.FANPASS_PREVIEW_TITLE
                ),
                closeable = true,
                faqLinkAction = viewModel.onFaqLinkClicked,
                onSuccess = onSuccess,
                onBack = viewModel.fanPassBackAction,
                null,
                buttonText = viewModel.languageService.translate(
                    competitionId,
                    ECStrings.CONTINUE_BUTTON
                )
            )
        )
        // Sent once per run, after the screen change has been requested.
        GlobalTrackerHelper.Click.trackClick(ClickTrackingDefinition("spectator_fan_pass_activation", "Fan pass - Successful activation", "spectator"))
    }
}
