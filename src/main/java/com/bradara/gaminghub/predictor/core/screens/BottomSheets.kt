/*
 * Defines a fixed set of bottom-sheet kinds and a root container that queues and shows them one at
 * a time inside a Material modal bottom sheet. Callers reach the container through
 * LocalBottomSheetDispatcher and call show with a kind and optional data, which appends a
 * PendingBottomSheet to a state list. The sheet always renders the head of that list through
 * BottomSheets.Open. Hiding the sheet, whether from the close button, back press, a dialog
 * callback or the dispatcher, moves the state to Hidden. An effect then drops the head, runs its
 * close callback and shows the next entry.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch

/**
 * Each kind fixes three flags. closable draws the top-end close button, modal lets the system back
 * press close the sheet, and fill makes the sheet take 90% of the height without system-bar
 * padding.
 */
sealed class BottomSheets(
    private val closable: Boolean = true,
    private val modal: Boolean = true,
    val fill: Boolean = false,
) {
    /**
     * Prompt is neither closable nor modal and receives no close callback, so it can only leave
     * the screen through the dispatcher's hide or another show.
     */
    data object Prompt : BottomSheets(false, false, false)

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

    /**
     * Renders this kind's dialog with data, passed through untyped, and wires every close path to
     * hide. Here hide is the wrapper's closeBottomSheet, so closing only starts the hide animation
     * and dequeuing happens later in the wrapper.
     */
    @Composable
    fun Open(
        data: Any? = null,
        hide: () -> Unit,
    ) {
        /**
         * Keyed on this kind and data, so the flag resets to true whenever a different sheet or
         * payload is shown in the same slot.
         */
        var backHandlerEnabled by remember(this, data) { mutableStateOf(true) }
        /**
         * Turning the back handler off before hiding means that further back presses during the
         * hide animation reach the next handler instead of calling hide again.
         */
        val closeAction = {
            backHandlerEnabled = false
            hide()
        }
        /**
         * Back is intercepted only for modal kinds that are not already closing; for Prompt it is
         * never intercepted.
         */
        BackHandler(modal && backHandlerEnabled) { closeAction() }

        val scrollModifier = Modifier.fillMaxSize()

        Box(scrollModifier) {
            // MatchScores, LeagueShare, Notifications and Prompt get only data, so for them the
            // close button and back press are the only close paths wired here.
            when (this@BottomSheets) {
                is Prompt -> Prompt(data)

                is Confirmation -> Confirmation(data, closeAction)

                is ScoringSystem -> ScoringSystem(close = closeAction)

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
            // Declared after the dialog inside the same Box, so the button is drawn over the
            // dialog's top-end corner.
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

/**
 * A CompositionLocal to dispatch bottom sheets from anywhere in the composition, yet avoid duplicated UI.
 */
val LocalBottomSheetDispatcher = compositionLocalOf<BottomSheetDispatcher> {
    // Fallback used only when no BottomSheetWrapper provides a dispatcher above the caller.
    object : BottomSheetDispatcher {}
}

/**
 * A container that handles and displays bottom sheets. It must be put on the root of the app screen.
 *
 * This is much easier to use than the default [ModalBottomSheetLayout] as you don't need to utilize any remember{..}
 * call or any composable function to handle the dialog.
 *
 * To use this, simply call `LocalBottomSheetDispatcher.current.show` and pass a [BottomSheets] and you're good to go.
 * Sheets are queued and shown one after another.
 *
 * @param content the wrapped content
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWrapper(
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Queue of requests. The first entry is the one on screen, and the rest wait in call order.
    val bottomSheets = remember { mutableStateListOf<PendingBottomSheet>() }
    // skipHalfExpanded makes show go straight to the expanded state.
    val bottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )

    // Only animates the sheet to Hidden. Removing the entry is left to the effect keyed on
    // currentValue.
    val closeBottomSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }

    // Rebuilt on every recomposition, but it only captures remembered state, so each instance acts
    // on the same queue and sheet.
    val dispatcher = object : BottomSheetDispatcher {
        override fun show(
            bottomSheet: BottomSheets, data: Any?, clickClose: (() -> Unit)?
        ) {
            val newBottomSheet = PendingBottomSheet(bottomSheet, data, clickClose)

            // A request equal to the last queued entry is dropped, so a repeated show call does
            // not queue the same sheet twice.
            if (newBottomSheet != bottomSheets.lastOrNull()) {
                bottomSheets += newBottomSheet

                // When the sheet is visible, hiding it makes the effect below remove the head and
                // show the next entry. For example, with [A] on screen, show(B) gives [A, B], A
                // hides, A's onClose runs and B is shown.
                if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    coroutineScope.launch { bottomSheetState.show() }
                } else {
                    closeBottomSheet()
                }
            }
        }

        override fun hide() {
            closeBottomSheet()
        }
    }

    // Once the current sheet is hidden, drop it from the queue and show the next one, if any
    LaunchedEffect(bottomSheetState.currentValue) {
        // This also runs on first composition, when the value is already Hidden; an empty queue
        // then makes removeFirstOrNull return null and nothing runs.
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            bottomSheets.removeFirstOrNull()?.onClose?.invoke()

            // Shows the sheet again only if more requests are waiting. Otherwise it stays hidden
            // with an empty queue.
            if (bottomSheets.firstOrNull() != null) {
                coroutineScope.launch { bottomSheetState.show() }
            }
        }
    }

    // On start, we want to show
    LaunchedEffect(bottomSheets) {
        // The list instance is remembered, so this runs once when the wrapper enters composition
        // and shows anything queued before the first show could run.
        if (bottomSheets.isNotEmpty()) {
            coroutineScope.launch { bottomSheetState.show() }
        }
    }

    CompositionLocalProvider(LocalBottomSheetDispatcher provides dispatcher) {
        // With sheet gestures disabled, the sheet cannot be swiped away, leaving the close paths
        // wired in Open and the dispatcher's hide.
        ModalBottomSheetLayout(
            sheetState = bottomSheetState,
            sheetGesturesEnabled = false,
            sheetShape = Theme.shapes.l.copy(
                bottomStart = CornerSize(0.dp), bottomEnd = CornerSize(0.dp)
            ),
            sheetElevation = Theme.shadows.elevation03,
            sheetBackgroundColor = Theme.colors.elevation.elevation01,
            scrimColor = Color(0x80000000),
            content = content,
            sheetContent = {
                val bottomSheet = bottomSheets.firstOrNull()
                val isFill = bottomSheet?.bottomSheet?.fill == true

                val fillModifier = if (isFill) Modifier
                else Modifier.windowInsetsPadding(WindowInsets.systemBars)

                Box(
                    modifier = Modifier.then(fillModifier).fillMaxWidth().then(
                        if (isFill) Modifier.fillMaxHeight(
                            0.9f
                        ) else Modifier
                    )
                ) {
                    // The head is read on every recomposition, so once the effect removes an entry
                    // the next one is rendered here before show runs.
                    if (bottomSheet != null) {
                        bottomSheet.bottomSheet.Open(
                            bottomSheet.data,
                            closeBottomSheet
                        )
                    } else {
                        // Keeps the sheet's content slot filled with an empty box while the queue
                        // is empty, such as after the last entry is removed.
                        Box {}
                    }
                }
            }
        )
    }
}
