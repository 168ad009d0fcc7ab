package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.launch

/**
 * Outside a BottomSheetWrapper, calls fall to the interface's own default methods.
 */
val LocalBottomSheetDispatcher =
    compositionLocalOf<BottomSheetDispatcher> { object : BottomSheetDispatcher {} }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWrapper(
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val bottomSheetQueue = remember {
        SnapshotStateList<PendingBottomSheet>()
    }

    // Skipping half-expanded makes show() go straight to Expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    fun hideBottomSheet() {
        scope.launch { modalBottomSheetState.hide() }
    }

    fun showBottomSheet(pendingBottomSheet: PendingBottomSheet) {
        // A request equal to the last queued entry is dropped, so a repeated tap does not queue
        // the same sheet twice.
        if (pendingBottomSheet == bottomSheetQueue.lastOrNull()) {
            //prevent double navigation
            return
        }
        bottomSheetQueue.add(pendingBottomSheet)
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            scope.launch { modalBottomSheetState.show() }
        } else {
            // A sheet is already open, so hiding it lets the Hidden effect pop that sheet and then
            // show the newly queued one.
            hideBottomSheet()
        }
    }


    // Hidden marks the end of the current sheet. The queue head is removed, its onClose runs, and
    // the next entry is shown if there is one. On first composition the state is Hidden and the
    // queue is empty, so nothing happens.
    LaunchedEffect(modalBottomSheetState.currentValue) {
        if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            //hidden state reached, time to close current one and open the next
            val onClose = bottomSheetQueue.removeFirstOrNull()?.onClose
            onClose?.invoke()
            if (bottomSheetQueue.firstOrNull() != null) {
                scope.launch { modalBottomSheetState.show() }
            }
        }
    }
    // The key is the remembered list instance, which never changes, so this runs only when the
    // wrapper enters composition.
    LaunchedEffect(bottomSheetQueue) {
        //bottom sheets are queued
        if (bottomSheetQueue.isNotEmpty()) {
            scope.launch { modalBottomSheetState.show() }
        }
    }
    val dispatcher: BottomSheetDispatcher = object : BottomSheetDispatcher {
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
                                // For example, an 800dp-tall space gives a 720dp sheet.
                                Modifier.fillMaxHeight(0.9f)
                            } else Modifier
                        )
                ) {

                    // The sheet shown is always the queue head. Its hide goes through the same
                    // queue path as an external hide.
                    bottomSheetQueue.firstOrNull()?.let {
                        it.bottomSheet.Open(data = it.data, hide = ::hideBottomSheet)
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
