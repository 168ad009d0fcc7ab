package com.bradara.android.core.component.data.parceler

import com.bradara.android.core.component.data.PlaceholderTeamDataModel
import com.bradara.android.core.component.data.TeamDataModel
import com.bradara.android.core.component.data.TeamDataModelImpl

/**
 * Binds the interface converter to TeamDataModel, trying the regular implementation's class loader
 * before the placeholder's when reading.
 */
class TeamDataModelParcelConverter : InterfaceParcelConverter<TeamDataModel>(
    listOf(
        TeamDataModelImpl::class.java,
        PlaceholderTeamDataModel::class.java,
    )
)
