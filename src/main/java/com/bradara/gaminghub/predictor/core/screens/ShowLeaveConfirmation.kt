/*
 * Handles a tap on the leave control. It logs an analytics event, builds confirmation data whose
 * texts depend on whether the user owns the league, and shows the confirmation bottom sheet with
 * that data. The league is not left here; the leave runs only if the sheet calls the
 * LeaveLeagueAction stored in the data.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.screens.dialogs.ConfirmationData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.ui.ToastDispatcher
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel

internal class ShowLeaveConfirmation(
    private val context: Context,
    private val localParams: Params,
    private val isOwner: Boolean,
    private val bottomSheet: BottomSheetDispatcher,
    private val leagueSettingsViewModel: LeaguesSettingsViewModel,
    private val api: API,
    private val db: DB,
    private val leagueId: Int,
    private val navigation: NavDispatcher,
    private val toast: ToastDispatcher,
    private val leaveMessage: String
) : () -> Unit {
    override fun invoke() {
        // The event is logged on the tap, before any confirmation, so a cancelled attempt is still
        // recorded. Owners log a delete event and others a leave event.
        trackEvent(
            context = context,
            localParams = localParams,
            screen = Screen.LeaguesSettings,
            event = if (isOwner) Event.LeagueDelete else Event.LeagueLeave
        )

        // Owners see delete wording and others see leave wording. Both share the same cancel text
        // and the same LeaveLeagueAction, so the call made on confirm does not depend on
        // ownership.
        val data = ConfirmationData(
            text = if (isOwner) R.string.gh_predictor_leagues_delete_text
            else R.string.gh_predictor_leagues_leave_text,
            buttonConfirm = if (isOwner) R.string.gh_predictor_leagues_delete_button
            else R.string.gh_predictor_leagues_leave_button,
            buttonCancel = R.string.gh_predictor_leagues_cancel_button,
            action = LeaveLeagueAction(
                leagueSettingsViewModel,
                api,
                db,
                leagueId,
                navigation,
                toast,
                leaveMessage
            )
        )

        bottomSheet.show(BottomSheets.Confirmation, data)
    }
}
