/*
 * Shows the GOT poll-games card, taking the model, the autoplay flag and the competition id from
 * the Bundle's nested "data" bundle.
 */
package com.bradara.gaminghub.gotw

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.screens.PollGamesCardComponent
import com.bradara.feature.pollgames.ui.models.PollCardModel

@Composable
fun Card(bundle: Bundle? = null) {
    val parcelableUiModel = remember(bundle) {
        // The untyped get followed by a safe cast turns a missing or mistyped value into null
        // instead of throwing.
        @Suppress("DEPRECATION") (bundle?.getBundle("data")?.get("pollgameUiModel") as? PollCardModel)
    }
    val isPlaying = remember(bundle) {
        bundle?.getBundle("data")?.getBoolean("isPlaying", false) ?: false
    }
    val pollPhase = remember(bundle) {
        bundle?.getBundle("data")?.getString("phase", null)
    }
    // A string id in "data" wins; otherwise the top-level int is used, and getInt yields 0 when
    // that key is absent, so any non-null bundle produces an id.
    val competitionId = remember(bundle) {
        bundle?.getBundle("data")
            ?.getString("competitionId", null)
            ?: bundle?.getInt("competitionId")?.toString()
    }
    competitionId?.let {
        val pollGameId = GotwGameIds.forCompetition(it)
        PollGamesCardComponent(
            pollType = Poll.Type.GOT,
            competitionId = it,
            model = parcelableUiModel,
            autoPlay = isPlaying,
            gameId = pollGameId,
        )
    }
}
