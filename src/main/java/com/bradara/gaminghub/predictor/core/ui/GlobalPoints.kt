/*
 * Shows the user's season leaderboard points as a tappable label that opens the TotalScores bottom
 * sheet. The stored session is read as a Flow from the database in LocalRepositories and collected
 * into Compose state, so the label updates whenever a new session is emitted. Nothing is drawn
 * until a session with positive points arrives.
 */
package com.bradara.gaminghub.predictor.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Session
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

import kotlinx.coroutines.flow.Flow

@Composable
fun GlobalPoints() {
    val sheet = LocalBottomSheetDispatcher.current
    val context = LocalContext.current
    val sessionFlow: Flow<Session?> =
        LocalRepositories.current.db.session().getSession()
    // This starts as null. A missing session or leaderboard also gives null, so in all of these
    // cases the row is skipped.
    val totalPts = sessionFlow.collectAsState(initial = null).value?.seasonLeaderboard?.points

    totalPts?.toInt()?.let {
        // Totals of zero or below draw nothing either.
        if (it > 0) {
            Row(
                modifier = Modifier
                    .clickableThemed(false, 24.dp, onClick = { sheet.show(BottomSheets.TotalScores) })
                    .padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        // For 12 points this produces "12 " followed by the plural word. Only the
                        // word gets the XSR span style; the outer MB style with inverseColor
                        // covers the rest.
                        append("$it ")
                        withStyle(
                            style = Theme.typography.XSR.toSpanStyle()
                        ) {
                            // The same integer selects the plural form, so the word agrees with
                            // the number shown.
                            append(
                                context.resources.getQuantityString(
                                    R.plurals.gh_predictor_pts, it
                                )
                            )
                        }
                    },
                    style = Theme.typography.MB.copy(color = inverseColor())
                )
            }
        }
    }
}
