/*
 * Wraps an OverviewSquadDataModel as a BaseTeaser, copying the given ids into the inherited fields
 * during construction.
 */
package com.bradara.android.core.ui.club.overview

import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.rest.model.feeditem.BaseTeaser

class OverviewSquadDataModelWrapper(
    competitionId: String,
    id: String,
    val data: OverviewSquadDataModel
) : BaseTeaser() {

    init {
        this.competitionId = competitionId
        this.id = id
    }

}
