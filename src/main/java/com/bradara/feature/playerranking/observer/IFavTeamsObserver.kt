package com.bradara.feature.playerranking.observer

import kotlinx.coroutines.flow.StateFlow

interface IFavTeamsObserver {

    /**
     * As a StateFlow, it always holds a current value that each new collector receives first.
     */
    val state: StateFlow<FavTeamsObserverState>
}
