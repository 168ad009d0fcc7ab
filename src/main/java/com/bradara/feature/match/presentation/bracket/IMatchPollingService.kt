package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Live updates of the followed matches, each as the match unit to redraw.
 */
interface IMatchPollingService {
    fun subscribeAllMatches(): Flow<MatchUnitUiModel>
}
