/*
 * Turns each tap in this pointer input region into a request to show the modal bottom sheet.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PointerInputScope.detectTapToShowSheet(
    scope: CoroutineScope,
    state: ModalBottomSheetState
) {
    // show() suspends while the sheet animates, so it is launched on the given scope rather than
    // run inside the tap callback.
    detectTapGestures(onTap = { _ -> scope.launch { state.show() } })
}
