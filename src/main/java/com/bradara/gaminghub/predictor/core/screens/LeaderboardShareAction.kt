/*
 * Wraps openShareModal in a () -> Unit object, fixing the bottom sheet, league id, code, context
 * and params when it is constructed.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.screens.leagues.openShareModal

internal class LeaderboardShareAction(
    private val bottomSheet: BottomSheetDispatcher,
    private val id: Int,
    private val code: String,
    private val context: Context,
    private val localParams: Params,
) : () -> Unit {
    override fun invoke() {
        // Screen and event are fixed here, so every use of this action is reported as
        // LeaderboardPrivate with InviteByIcon.
        openShareModal(
            bottomSheet = bottomSheet,
            id = id,
            code = code,
            context = context,
            localParams = localParams,
            screen = Screen.LeaderboardPrivate,
            event = Event.InviteByIcon,
        )
    }
}
