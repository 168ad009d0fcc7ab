/*
 * Holds a sheet state, colors, elevation, an expansion flag, an item list and body content, then
 * passes them unchanged to the multiple-switcher bottom sheet scaffold composable when Content
 * runs.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private class MultipleSwitcherScaffoldUpdate(
    private val sheetState: ModalBottomSheetState,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val expandedState: MutableState<Boolean>,
    private val items: List<SwitcherItem>,
    private val content: @Composable () -> Unit
) {

    @Composable
    fun Content() {
        // The same sheetState and expandedState instances are handed over, so the scaffold reads
        // and changes the caller's state directly.
        MultipleSwitcherModalBottomSheetScaffoldComponent(
            sheetState = sheetState,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            expandedState = expandedState,
            items = items,
            content = content
        )
    }
}
