/*
 * Opens the GOT poll-games home screen for the competition id found in the Bundle, passing the
 * "data" phase string through as testTargetPhase.
 */
package com.bradara.gaminghub.gotw

import android.os.Bundle

import androidx.compose.runtime.Composable

import com.bradara.feature.pollgames.screens.PollGamesHomeScreen
import com.bradara.feature.pollgames.ui.models.PollInfo

@Composable
fun Game(bundle: Bundle? = null) {
    // Same fallback as the card: when "data" has no id, a non-null bundle yields "0".
    val competitionId = bundle?.getBundle("data")?.getString("competitionId")
        ?: bundle?.getInt("competitionId")?.toString()

    val testTargetPhase = bundle?.getBundle("data")?.getString("phase")

    competitionId?.let {
        PollGamesHomeScreen(
            competitionId = it,
            pollType = PollInfo.Type.GOT,
            testTargetPhase = testTargetPhase,
        )
    }
}
