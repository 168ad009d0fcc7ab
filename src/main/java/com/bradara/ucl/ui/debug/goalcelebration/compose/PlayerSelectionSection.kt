/*
 * Shows the player picker for the goal-celebration debug screen: a field showing the current
 * selection and a dropdown listing the given players. Nothing is drawn for a null or empty list. A
 * pick is only forwarded to the caller, and the field changes once the caller passes the new
 * selection back in.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.bradara.ucl.ui.debug.goalcelebration.PlayerSelectorData

@Composable
internal fun PlayerSelectionSection(
    players: List<PlayerSelectorData>?,
    selectedPlayer: PlayerSelectorData?,
    onPlayerSelected: (PlayerSelectorData) -> Unit,
) {
    // Keyed on the selection so the dropdown state is reset when it changes
    key(selectedPlayer) {
        if (!players.isNullOrEmpty()) {
            // Both the field and the dropdown get this one state object, so they share a single
            // expanded flag.
            val isExpanded = remember { mutableStateOf(false) }

            GenericTextFieldSelector(
                expandedState = isExpanded,
                labelText = "Player",
                contentText = selectedPlayer.playerLabel,
            )

            // Remembered per callback instance, so the dropdown gets the same lambda on each
            // recomposition until onPlayerSelected changes.
            val onPlayerSelectedRemember: (PlayerSelectorData) -> Unit =
                remember(onPlayerSelected) { { onPlayerSelected(it) } }

            GenericDropDown(
                mExpanded = isExpanded,
                items = players,
                onItemSelected = onPlayerSelectedRemember,
                displayNameBuilder = { it.playerLabel },
            )
        }
    }
}

/**
 * Null gives the prompt text; otherwise name "N" and id 3 give "N - 3".
 */
private val PlayerSelectorData?.playerLabel: String
    get() = this?.let { "${it.name} - ${it.id}" } ?: "Select a player"
