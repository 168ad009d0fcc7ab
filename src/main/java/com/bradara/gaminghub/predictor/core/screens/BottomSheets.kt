package com.bradara.gaminghub.predictor.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.bradara.gaminghub.predictor.core.screens.dialogs.Confirmation
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueAction
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueJoin
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueShare
import com.bradara.gaminghub.predictor.core.screens.dialogs.MatchScores
import com.bradara.gaminghub.predictor.core.screens.dialogs.Notifications
import com.bradara.gaminghub.predictor.core.screens.dialogs.Prediction
import com.bradara.gaminghub.predictor.core.screens.dialogs.Prompt
import com.bradara.gaminghub.predictor.core.screens.dialogs.SaveImage
import com.bradara.gaminghub.predictor.core.screens.dialogs.ScoringSystem
import com.bradara.gaminghub.predictor.core.screens.dialogs.SecondaryPredictionPlayer
import com.bradara.gaminghub.predictor.core.screens.dialogs.SecondaryPredictionTeam
import com.bradara.gaminghub.predictor.core.screens.dialogs.Share
import com.bradara.gaminghub.predictor.core.screens.dialogs.TotalScores

/**
 * Per-sheet flags: closable draws the top-end close button, modal lets the system back press close
 * the sheet. fill is public and not read inside Open.
 */
sealed class BottomSheets(
    private val closable: Boolean = true,
    private val modal: Boolean = true,
    val fill: Boolean = false,
) {
    /**
     * Prompt gets no close button, no back handling and no close action, so only the caller's own
     * hide can dismiss it.
     */
    data object Prompt : BottomSheets(false, false, false)

    /**
     * Confirmation has no close button; back press or the close action passed to its content
     * dismisses it.
     */
    data object Confirmation : BottomSheets(false, true, false)

    data object ScoringSystem : BottomSheets(true, true, false)

    data object TotalScores : BottomSheets(true, true, true)

    data object Prediction : BottomSheets(true, true, false)

    data object SecondaryPredictionTeam : BottomSheets(true, true, false)

    data object SecondaryPredictionPlayer : BottomSheets(true, true, true)

    data object MatchScores : BottomSheets(true, true, false)

    data object Share : BottomSheets(true, true, false)

    data object SaveImage : BottomSheets(true, true, false)

    data object LeagueAction : BottomSheets(true, true, false)

    data object LeagueShare : BottomSheets(true, true, false)

    data object LeagueJoin : BottomSheets(true, true, false)

    data object Notifications : BottomSheets(true, true, false)

    @Composable
    fun Open(
        data: Any? = null,
        hide: () -> Unit,
    ) {
        /**
         * After the first close, later back presses are no longer intercepted, so hide() runs at
         * most once through back while this sheet stays composed.
         */
        var backHandlerEnabled by remember { mutableStateOf(true) }
        val closeAction = {
            backHandlerEnabled = false
            hide()
        }
        /**
         * Non-modal sheets leave back presses to outer handlers.
         */
        BackHandler(modal && backHandlerEnabled) { closeAction() }

        val scrollModifier = Modifier.fillMaxSize()

        Box(scrollModifier) {
            // Exhaustive over the sealed objects, so adding a sheet needs a branch here.
            // MatchScores, LeagueShare and Notifications get no close action and rely on the close
            // button or back.
            when (this@BottomSheets) {
                is Prompt -> Prompt(data)

                is Confirmation -> Confirmation(data, closeAction)

                is ScoringSystem -> ScoringSystem(onDismiss = closeAction)

                is TotalScores -> TotalScores(onDismiss = closeAction)

                is Prediction -> Prediction(data, closeAction)

                is SecondaryPredictionTeam -> SecondaryPredictionTeam(data, closeAction)

                is SecondaryPredictionPlayer -> SecondaryPredictionPlayer(data, closeAction)

                is MatchScores -> MatchScores(data)

                is Share -> Share(data, closeAction)

                is SaveImage -> SaveImage(data, closeAction)

                is LeagueAction -> LeagueAction(data, closeAction)

                is LeagueShare -> LeagueShare(data)

                is LeagueJoin -> LeagueJoin(data, closeAction)

                is Notifications -> Notifications(data)
            }
            // Placed after the content so the Box draws the button above it.
            if (closable) {
                IconButton(
                    onClick = closeAction,
                    modifier = Modifier.align(Alignment.TopEnd),
                    content = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close",
                        )
                    },
                )
            }
        }
    }
}
