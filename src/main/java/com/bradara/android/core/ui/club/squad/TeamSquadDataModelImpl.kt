/*
 * Holds a squad's coach and its position groups; the groups are passed in as positions and
 * fieldPositionGroups returns that same list.
 */
package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.lineup.CoachViewModel
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel

data class TeamSquadDataModelImpl(
    override val coach: CoachViewModel?,
    val positions: List<FieldPositionGroupDataModel>,
) : TeamSquadDataModel {
    override val fieldPositionGroups: List<FieldPositionGroupDataModel>
        get() = positions
}
