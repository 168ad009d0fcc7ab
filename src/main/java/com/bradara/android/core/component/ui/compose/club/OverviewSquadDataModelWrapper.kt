/*
 * Wraps the squad and competition display models as a BaseTeaser, copying the given competition id
 * and id into the inherited fields when constructed.
 */
package com.bradara.android.core.component.ui.compose.club

import com.bradara.feature.common.datamodels.general.BaseTeaser

class OverviewSquadDataModelWrapper(
    val inputCompetitionId: String,
    id: String,
    val squadData: OverviewSquadDataModel?,
    val competition: CompetitionModel?
) : BaseTeaser() {
    init {
        competitionId = inputCompetitionId
        this.id = id
    }
}
