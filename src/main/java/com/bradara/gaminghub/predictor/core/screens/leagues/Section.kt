/*
 * Renders one titled block of leagues. Whether a create-dialog callback was passed decides if it
 * is the private block, and that alone picks the layout: controls plus up to three individual
 * cards, or a plain list. The caller owns every action through the callbacks passed in.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueWithLeaderboard
import com.bradara.gaminghub.predictor.core.util.Event

@Composable
fun Section(@StringRes title: Int, leagues: List<LeagueWithLeaderboard>, openCreateDialog: (() -> Unit)? = null, openJoinDialog: (() -> Unit)? = null, openShare: ((Int, String, Event) -> Unit)? = null, openSettings: (League) -> Unit, openLeague: (League) -> Unit, openH2H: (Int) -> Unit) {
    // The only way the block is marked private is a non-null openCreateDialog, so callers pass it
    // only for the private section.
    val isPrivate = openCreateDialog != null

    Column(modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 20.dp)) {
        // Don't display title if empty league list and not private league
        if (leagues.isNotEmpty() || isPrivate) Heading(title)
        // Display controls for private league
        if (isPrivate) {
            // The create fallback is never used because isPrivate already means openCreateDialog
            // is set; a null openJoinDialog becomes a no-op.
            if (leagues.isEmpty()) PrivateEmpty(openCreateDialog ?: {}, openJoinDialog ?: {})
            else Controls(openCreateDialog ?: {}, openJoinDialog ?: {})
        }

        // Display each private league on its own
        if (leagues.size <= 3 && isPrivate) {
            leagues.forEachIndexed { index, leagueWithLeaderboard ->
                if (index > 0) Spacer(modifier = Modifier.height(16.dp))

                // A null usersNumber counts as 0. So a league with 2 or more users gets the
                // leaderboard card, and a league with 0, 1 or unknown users gets the share card
                // with settings.
                if ((leagueWithLeaderboard.league.usersNumber ?: 0) > 1)
                    PrivateLeaderboard(leagueWithLeaderboard, openShare!!, openLeague,openH2H)
                else
                    PrivateShare(leagueWithLeaderboard, openShare!!, openSettings)
            }
        }
        // Display leagues as a list
        else List(leagues, isPrivate, openLeague)
    }
}
