/*
 * Wraps openSettings in a () -> Unit object, fixing the dispatchers, league id and type when it is
 * constructed.
 */
package com.bradara.gaminghub.predictor.core.screens

import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.screens.leagues.openSettings

internal class LeaderboardSettingsAction(
    private val navigation: NavDispatcher,
    private val bottomSheet: BottomSheetDispatcher,
    private val id: Int,
    private val type: League.Type,
) : () -> Unit {
    override fun invoke() {
        openSettings(
            navigation = navigation,
            bottomSheet = bottomSheet,
            leagueId = id,
            type = type,
        )
    }
}
