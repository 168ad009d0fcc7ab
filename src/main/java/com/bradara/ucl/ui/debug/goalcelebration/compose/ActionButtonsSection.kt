/*
 * Shows two stacked, centred buttons that ask the view model to send a test notification, passing
 * true for the placeholder variant and false for the player variant. The buttons are drawn only
 * when the state holds both teams, both scores and a player, and selectedScoringTeamId is not
 * checked.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeState
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeViewModel

/* Composable for the action buttons.
 * The buttons are only shown once both teams, both scores and a player are selected.
 */
@Composable
fun ActionButtonsSection(
    vm: GoalCelebrationDebugComposeViewModel,
    state: State<GoalCelebrationDebugComposeState>
) {
    // The values are copied into locals so the null checks below can smart-cast them and the key
    // sees the same snapshot.
    val homeTeam = state.value.selectedHomeTeam
    val awayTeam = state.value.selectedAwayTeam
    val homeScore = state.value.selectedHomeTeamScore
    val awayScore = state.value.selectedAwayTeamScore
    val player = state.value.selectedPlayer

    // key ties this block to the five selections, so when any of them changes Compose treats the
    // content as new and drops any state remembered inside it.
    key(homeTeam, awayTeam, homeScore, awayScore, player) {
        // A score of 0 counts as selected, so a 0–0 result still shows the buttons; only null
        // hides them.
        if(homeTeam != null && awayTeam != null && homeScore != null && awayScore != null && player != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                PrimaryButton(
                    text = "Show placeholder",
                    onClick = {
                        vm.sendTestNotification(true)
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))
                // Passes false, matching the "Show player" label, where the first button passes
                // true for the placeholder.
                PrimaryButton(
                    text = "Show player",
                    onClick = {
                        vm.sendTestNotification(false)
                    }
                )
            }
        }
    }
}
