package com.bradara.feature.playerranking.observer

import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * The favourite team of each gender; null where none is chosen.
 */
typealias FavTeamsObserverState = Map<Gender, TeamDataModelImpl?>

interface IFavTeamsObserver {

    /**
     * As a StateFlow, it always holds a current value that each new collector receives first.
     */
    val state: StateFlow<FavTeamsObserverState>
}
