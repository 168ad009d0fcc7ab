/*
 * Shows one bottom sheet at a time from a first-in queue and gives screens a dispatcher to feed
 * that queue. BottomSheetWrapper owns the queue and the Material modal sheet state, provides a
 * dispatcher through LocalBottomSheetDispatcher, and renders the head of the queue inside the
 * sheet. A new request is appended; if the sheet is hidden it is shown, otherwise the current
 * sheet is hidden first. Each time the state reaches Hidden, the head is dropped, its callback
 * runs, and the next entry, if any, is shown. BottomSheets maps each sheet kind to its dialog
 * composable and adds back handling and a close button according to its flags.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource
import com.bradara.gaminghub.bracket.core.R

/**
 * closable adds the top-end close button, modal turns on back-press interception, and fill is read
 * by the wrapper to size the sheet.
 */
internal sealed class BottomSheets(
    private val closable: Boolean = true,
    private val modal: Boolean = true,
    val fill: Boolean = false
) {

    /**
     * Every way of closing from inside the sheet goes through closeAction, so back interception is
     * switched off before the host is asked to hide.
     */
    @Composable
    fun Open(data: Any? = null, hide: () -> Unit) {
        // Remembered per composition of Open; the wrapper keys each queue entry, so every newly
        // shown sheet starts with this set to true.
        var backHandlerEnabled by remember { mutableStateOf(true) }

        // Stops intercepting back presses once the sheet is being closed.
        val closeAction = {
            backHandlerEnabled = false
            hide()
        }

        // Only modal kinds intercept back; for a non-modal sheet the press goes on to whatever
        // handler sits beneath.
        BackHandler(enabled = modal && backHandlerEnabled) {
            closeAction()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // data is passed on untyped and each dialog decides how to read it; PointScoring and
            // PointsBreakdown receive none.
            when (this@BottomSheets) {
                is Prompt -> com.bradara.gaminghub.bracket.core.screens.dialogs.Prompt(data)
                is Confirmation -> com.bradara.gaminghub.bracket.core.screens.dialogs.Confirmation(data, closeAction)
                is PointScoring -> com.bradara.gaminghub.bracket.core.screens.dialogs.PointScoring(close = closeAction)
                is PointsBreakdown -> com.bradara.gaminghub.bracket.core.screens.dialogs.points_breakdown.PointsBreakdown()
                is GroupInfo -> com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.GroupInfo(data, closeAction)
                is SlotInfo -> com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.SlotInfo(data, closeAction)
                is SaveImage -> com.bradara.gaminghub.bracket.core.screens.dialogs.SaveImage(data, closeAction)
            }
            // Declared after the content in the Box, so the button is drawn above it in the
            // top-end corner.
            if (closable) {
                IconButton(onClick = closeAction, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Default.Close, null)
                }
            }
        }
    }

    /**
     * With no close button, no back handling and no closeAction passed in, a Prompt is closed only
     * through the dispatcher, by hide() or by another show().
     */
    data object Prompt : BottomSheets(closable = false, modal = false, fill = false)
    data object Confirmation : BottomSheets(closable = false, modal = true, fill = false)
    data object PointScoring : BottomSheets(closable = true, modal = true, fill = false)
    data object PointsBreakdown : BottomSheets(closable = true, modal = true, fill = false)
    data object GroupInfo : BottomSheets(closable = true, modal = true, fill = false)
    data object SlotInfo : BottomSheets(closable = true, modal = true, fill = false)
    data object SaveImage : BottomSheets(closable = true, modal = true, fill = false)
}

/**
 * Outside BottomSheetWrapper this no-op default is used, so show and hide calls there are silently
 * ignored.
 */
internal val LocalBottomSheetDispatcher =
    compositionLocalOf<BottomSheetDispatcher> { object : BottomSheetDispatcher {} }

/**
 * Screens must sit inside content to get the real dispatcher, since it is provided only around
 * ModalBottomSheetLayout.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWrapper(
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    // Index 0 is the sheet on screen or about to open; later entries wait. As snapshot state,
    // changes recompose sheetContent.
    val bottomSheetQueue = remember {
        SnapshotStateList<PendingBottomSheet>()
    }

    // skipHalfExpanded makes show() go straight to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Only animates to Hidden; dequeuing and onClose happen in the currentValue effect below.
    fun hideBottomSheet() {
        scope.launch { modalBottomSheetState.hide() }
    }

    fun showBottomSheet(pendingBottomSheet: PendingBottomSheet) {
        // Compared with equals against the last entry only, so a request repeated after a
        // different one is queued again.
        if (pendingBottomSheet == bottomSheetQueue.lastOrNull()) {
            //prevent double navigation
            return
        }
        bottomSheetQueue.add(pendingBottomSheet)
        // Example: A is on screen and show(B) is called, giving queue [A, B]; the state is not
        // Hidden, so A is hidden, and the effect below then removes A and opens B.
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            scope.launch { modalBottomSheetState.show() }
        } else {
            hideBottomSheet()
        }
    }


    // Restarts whenever currentValue changes. On first composition it runs with Hidden and an
    // empty queue, so nothing is removed.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            //hidden state reached, time to close current one and open the next
            val onClose = bottomSheetQueue.removeFirstOrNull()?.onClose
            onClose?.invoke()
            // The new head is shown; with an empty queue the sheet simply stays hidden.
            if (bottomSheetQueue.firstOrNull() != null) {
                scope.launch { modalBottomSheetState.show() }
            }
        }
    }
    // Keyed on the remembered list instance, which stays the same, so this runs once when the
    // wrapper enters composition.
    LaunchedEffect(bottomSheetQueue) {
        //bottom sheets are queued
        if (bottomSheetQueue.isNotEmpty()) {
            scope.launch { modalBottomSheetState.show() }
        }
    }
    // Rebuilt on each recomposition; it forwards to the local functions, which close over the
    // remembered queue and sheet state.
    val dispatcher: BottomSheetDispatcher = object : BottomSheetDispatcher {
        // onClose becomes the entry's callback, run once this entry's sheet has fully hidden and
        // left the queue.
        override fun show(bottomSheet: BottomSheets, data: Any?, onClose: (() -> Unit)?) {
            showBottomSheet(PendingBottomSheet(bottomSheet, data, onClose))
        }

        override fun hide() {
            hideBottomSheet()
        }
    }

    CompositionLocalProvider(
        LocalBottomSheetDispatcher provides dispatcher
    ) {

        // sheetContent reads the queue head for both sizing and content, so it switches to the
        // next sheet as soon as the head is removed.
        ModalBottomSheetLayout(
            sheetContent = {
                Box(
                    modifier = Modifier
                        .then(
                            //bottom sheets that don't fill keep clear of the system bars
                            if (bottomSheetQueue.firstOrNull()?.bottomSheet?.fill != true) {
                                Modifier.windowInsetsPadding(
                                    WindowInsets.systemBars
                                )
                            } else {
                                Modifier
                            }
                        )
                        .fillMaxSize()
                        .then(
                            //fill makes the bottom sheet take 90% of the height
                            if (bottomSheetQueue.firstOrNull()?.bottomSheet?.fill == true) {
                                Modifier.fillMaxHeight(0.9f)
                            } else Modifier
                        )
                ) {

                    // With an empty queue an empty Box is drawn instead of a sheet.
                    bottomSheetQueue.firstOrNull()?.let {
                        // Keying on the entry discards remembered state of the previous sheet,
                        // such as backHandlerEnabled, when the head changes.
                        key(it) {
                            // hide only starts the animation; the entry stays at the head, and
                            // stays rendered, until Hidden is reached.
                            it.bottomSheet.Open(data = it.data, hide = ::hideBottomSheet)
                        }
                    } ?: Box(
                        modifier = Modifier
                    )
                }
            },
            sheetState = modalBottomSheetState,
            sheetShape = Theme.shapes.l.copy(
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp)
            ),
            sheetElevation = Theme.shadows.elevation03,
            sheetBackgroundColor = Theme.colors.elevation.elevation01,
            scrimColor = Color(0x80000000), //50% black
            content = content
        )
    }
}

/**
 * Close icon from this module's drawables, tinted with the neutral text03 colour; Open does not
 * use it and shows the Material Close icon instead.
 */
internal val bottomSheetCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.gh_bracket_ic_close),
        contentDescription = "",
        tint = Theme.colors.neutral.text03
    )
}
