/*
 * Action run without arguments that logs the InviteByIcon event for the LeaguesSettings screen,
 * then opens the LeagueShare bottom sheet for the league. The league is read from the state when
 * the action runs, not when it is built.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context

import androidx.compose.runtime.State

import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueShareData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent

internal class InviteByIconAction(
    private val context: Context,
    private val params: Params,
    private val leagueState: State<League?>,
    private val bottomSheet: BottomSheetDispatcher
) : Function0<Unit> {
    override fun invoke() {
        trackEvent(
            context = context,
            localParams = params,
            screen = Screen.LeaguesSettings,
            event = Event.InviteByIcon
        )
        // With no league loaded, the event is still tracked but no sheet opens; a null league code
        // is sent as an empty string.
        leagueState.value?.let { league ->
            bottomSheet.show(
                bottomSheet = BottomSheets.LeagueShare,
                data = LeagueShareData(
                    id = league.id,
                    code = league.code.orEmpty()
                )
            )
        }
    }
}
