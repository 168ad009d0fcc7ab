/*
 * Forwards a drop of one team to onDrop with the caller's result callback, then clears the hovered
 * row.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import androidx.compose.runtime.MutableIntState
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData

private class DropHandler(
    private val onDrop: (SlotTeam, (Boolean) -> Unit) -> Unit,
    private val team: SlotTeamWithData,
    private val hoveredItem: MutableIntState
) : ((Boolean) -> Unit) -> Unit {

    override fun invoke(result: (Boolean) -> Unit) {
        onDrop(team.slotTeam, result)
        // Int.MIN_VALUE marks no hovered row; it is set once onDrop returns, even if result has
        // not been called yet.
        hoveredItem.intValue = Int.MIN_VALUE
    }
}
