package com.bradara.android.core.ui.club.squad

import com.bradara.android.core.component.ui.lineup.CoachViewModel
import com.bradara.android.core.ui.club.squad.data.FieldPositionGroupDataModel

/**
 * A club's squad: its coach and its players grouped by position.
 */
interface TeamSquadDataModel {
    val coach: CoachViewModel?
    val fieldPositionGroups: List<FieldPositionGroupDataModel>
}
