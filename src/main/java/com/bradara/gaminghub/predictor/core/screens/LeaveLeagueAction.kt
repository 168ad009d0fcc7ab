/*
 * Action behind the confirmation sheet. It asks the view model to leave the league and passes a
 * LeaveLeagueDone, built from the same navigation, toast and message, as the follow-up callback
 * that the view model receives.
 */
package com.bradara.gaminghub.predictor.core.screens

import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.ui.ToastDispatcher
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel

internal class LeaveLeagueAction(
    private val leagueSettingsViewModel: LeaguesSettingsViewModel,
    private val api: API,
    private val db: DB,
    private val leagueId: Int,
    private val navigation: NavDispatcher,
    private val toast: ToastDispatcher,
    private val leaveMessage: String
) : () -> Unit {
    override fun invoke() {
        leagueSettingsViewModel.leave(
            api,
            db,
            leagueId,
            LeaveLeagueDone(navigation, toast, leaveMessage)
        )
    }
}
