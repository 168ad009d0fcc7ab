/*
 * Action for a member's suspend control in league settings, where isActive picks the path. True
 * logs LeagueSuspend and asks for confirmation in a bottom sheet; false logs LeagueUnsuspend and
 * acts at once. Both paths end in the same LeaguesSettingsViewModel.manage call with the league id
 * and member id, and that call itself carries no direction.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.screens.dialogs.ConfirmationData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel

internal class SuspendToggleAction(
    private val isActive: Boolean,
    private val context: Context,
    private val params: Params,
    private val bottomSheet: BottomSheetDispatcher,
    private val leagueSettingsViewModel: LeaguesSettingsViewModel,
    private val api: API,
    private val leagueId: Int,
    private val member: LeaderboardItem
) : Function0<Unit> {
    override fun invoke() {
        // isActive is captured at construction, so the branch follows that value, not the member's
        // state at click time.
        if (isActive) {
            trackEvent(
                context = context,
                localParams = params,
                screen = Screen.LeaguesSettings,
                event = Event.LeagueSuspend
            )

            // Suspending asks for confirmation first; unsuspending applies right away
            bottomSheet.show(
                bottomSheet = BottomSheets.Confirmation,
                data = ConfirmationData(
                    text = R.string.gh_predictor_leagues_suspend_text,
                    buttonConfirm = R.string.gh_predictor_leagues_suspend_button,
                    buttonCancel = R.string.gh_predictor_leagues_cancel_button
                ) {
                    // Passed as ConfirmationData's trailing lambda, so it runs only when the sheet
                    // invokes it; the LeagueSuspend event above is logged either way.
                    leagueSettingsViewModel.manage(
                        api = api,
                        leagueId = leagueId,
                        userId = member.id
                    )
                }
            )
        } else {
            trackEvent(
                context = context,
                localParams = params,
                screen = Screen.LeaguesSettings,
                event = Event.LeagueUnsuspend
            )

            // The unsuspend path skips confirmation and calls manage immediately after tracking.
            leagueSettingsViewModel.manage(
                api = api,
                leagueId = leagueId,
                userId = member.id
            )
        }
    }
}
