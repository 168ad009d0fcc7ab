/*
 * Wraps one TeamDataModel as a club cell entry in the grid.
 */
package com.bradara.android.core.ui.clubs

import com.bradara.feature.common.datamodels.general.TeamDataModel

data class ClubGridViewModel(val teamDataModel: TeamDataModel) : ClubsGridItem
