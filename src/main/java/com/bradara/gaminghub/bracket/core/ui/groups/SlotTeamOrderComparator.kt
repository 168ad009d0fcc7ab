/*
 * Orders teams by ascending slotTeam.order using compareValues; teams with equal orders compare as
 * zero.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData

private class SlotTeamOrderComparator : Comparator<SlotTeamWithData> {

    override fun compare(o1: SlotTeamWithData, o2: SlotTeamWithData): Int {
        return compareValues(o1.slotTeam.order, o2.slotTeam.order)
    }
}
