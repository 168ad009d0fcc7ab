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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal sealed class BottomSheets(
    private val closable: Boolean = true,
    private val modal: Boolean = true,
    val fill: Boolean = false
) {

    @Composable
    fun Open(data: Any? = null, hide: () -> Unit) {
        // Resets to true whenever Open leaves and re-enters composition, so a reopened sheet
        // handles back again.
        var backHandlerEnabled by remember { mutableStateOf(true) }

        // Stops intercepting back presses once the sheet is being closed.
        val closeAction = {
            backHandlerEnabled = false
            hide()
        }

        // Non-modal sheets never claim the back press, so it falls through to the next enabled
        // handler.
        BackHandler(enabled = modal && backHandlerEnabled) {
            closeAction()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // Exhaustive over the sealed subclasses, so a new sheet needs its own branch here.
            when (this@BottomSheets) {
                is Prompt -> com.bradara.gaminghub.bracket.core.screens.dialogs.Prompt(data)
                is Confirmation -> com.bradara.gaminghub.bracket.core.screens.dialogs.Confirmation(data, closeAction)
                is PointScoring -> com.bradara.gaminghub.bracket.core.screens.dialogs.PointScoring(onClose = closeAction)
                is PointsBreakdown -> com.bradara.gaminghub.bracket.core.screens.dialogs.points_breakdown.PointsBreakdown()
                is GroupInfo -> com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.GroupInfo(data, closeAction)
                is SlotInfo -> com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.SlotInfo(data, closeAction)
                is SaveImage -> com.bradara.gaminghub.bracket.core.screens.dialogs.SaveImage(data, closeAction)
            }
            // Drawn after the content so it stacks on top within the Box, and it goes through
            // closeAction so back handling stops too.
            if (closable) {
                IconButton(onClick = closeAction, modifier = Modifier.align(Alignment.TopEnd)) {
                    Icon(Icons.Default.Close, null)
                }
            }
        }
    }

    /**
     * Neither a close button nor back handling is attached, so nothing in Open closes this sheet.
     */
    data object Prompt : BottomSheets(closable = false, modal = false, fill = false)
    data object Confirmation : BottomSheets(closable = false, modal = true, fill = false)
    data object PointScoring : BottomSheets(closable = true, modal = true, fill = false)
    data object PointsBreakdown : BottomSheets(closable = true, modal = true, fill = false)
    data object GroupInfo : BottomSheets(closable = true, modal = true, fill = false)
    data object SlotInfo : BottomSheets(closable = true, modal = true, fill = false)
    data object SaveImage : BottomSheets(closable = true, modal = true, fill = false)
}
