/*
 * Shows a bottom sheet over a screen's content, driven by the openBottomSheet parameter. A
 * non-null value is copied into local state and the sheet expands. Null collapses the sheet and
 * then clears that state. The sheet draws the pending entry's bottomSheet with its data and a hide
 * callback, so the sheet can close itself.
 */
package com.bradara.gaminghub.bracket.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.screens.PendingBottomSheet
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun StandardBottomSheet(
    modifier: Modifier = Modifier,
    openBottomSheet: PendingBottomSheet? = null,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberBottomSheetScaffoldState()
    // Kept apart from openBottomSheet so the sheet's content stays composed until the collapse
    // animation ends.
    var currentBottomSheet by remember { mutableStateOf<PendingBottomSheet?>(null) }

    // The sheet is cleared only after collapse() returns, so its content does not vanish partway
    // through the animation.
    val hide: () -> Unit = {
        scope.launch {
            scaffoldState.bottomSheetState.collapse()
            currentBottomSheet = null
        }
    }

    // Re-runs whenever openBottomSheet changes; passing the same value again does not re-expand
    // the sheet.
    LaunchedEffect(openBottomSheet) {
        if (openBottomSheet != null) {
            currentBottomSheet = openBottomSheet
            scope.launch { scaffoldState.bottomSheetState.expand() }
        } else {
            hide()
        }
    }

    val background = Theme.colors.elevation.background
    // The top corners keep the theme's large radius, and the bottom corners are square against the
    // screen edge.
    val shape = Theme.shapes.l.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp),
    )

    // With a peek height of 0 and gestures off, collapsed means fully hidden, and only expand or
    // hide moves the sheet.
    BottomSheetScaffold(
        sheetContent = {
            Box(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)) {
                // When nothing is pending, a 1dp box is composed instead.
                if (currentBottomSheet != null) currentBottomSheet!!.bottomSheet.Open(
                    currentBottomSheet!!.data, hide
                ) else Box(
                    modifier = Modifier.size(1.dp)
                )
            }
        }, modifier = modifier, scaffoldState = scaffoldState,
        sheetGesturesEnabled = false,
        sheetShape = shape,
        sheetElevation = Theme.shadows.elevation03,
        sheetBackgroundColor = Theme.colors.elevation.elevation01,
        sheetPeekHeight = 0.dp,
        backgroundColor = background,
    ) {
        content.invoke()
    }
}
