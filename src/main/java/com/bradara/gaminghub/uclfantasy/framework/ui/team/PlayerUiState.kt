/*
 * Display state for one player row: the player, selection, recoverable and disabled flags,
 * sort-column text, stats cells (empty by default), value text and versus text.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import com.bradara.gaminghub.uclfantasy.business.domain.player.Player

data class PlayerUiState(
    val player: Player,
    val isSelected: Boolean,
    val isRecoverable: Boolean,
    val sortByColData: String?,
    val isDisabled: Boolean,
    val statsDats: List<FilterValue> = emptyList(),
    val playerValueText: String,
    val vsTrans: String
)
