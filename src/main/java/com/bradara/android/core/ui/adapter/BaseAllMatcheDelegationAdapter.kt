/*
 * Forwards match updates from the polling service to views. The only observers are one per match
 * id and any number for all matches. Each update is cached per match, so updateMatchObserver can
 * replay the latest state.
 */
package com.bradara.android.core.ui.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.allmatches.MatchUpdateObserver
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.HashMap

open class BaseAllMatcheDelegationAdapter<T: List<*>>(private val matchPollingService: MatchPollingService): ListDelegationAdapter<T>(), MatchUpdateObservable {
    /**
     * Only one observer per match id; registering again for the same id replaces the earlier one.
     */
    private val matchObservers = HashMap<String, MatchUpdateObserver>()
    private val allMatchObservers = ArrayList<MatchUpdateObserver>()
    /**
     * Holds the newest wrapper per match, and only for matches that had an observer when the
     * update arrived.
     */
    private val matchWrapperMap = HashMap<String, MatchWrapper>()
    private val disposables = CompositeDisposable()

    override fun addMatchObserver(matchUpdateObserver: MatchUpdateObserver, matchId: String) {
        matchObservers[matchId] = matchUpdateObserver
    }

    override fun addAllMatchesObserver(allMatchesUpdateObserver: MatchUpdateObserver) {
        if (!allMatchObservers.contains(allMatchesUpdateObserver)) {
            allMatchObservers.add(allMatchesUpdateObserver)
        }
    }

    /**
     * The cached wrapper stays, but replays skip this match until an observer is added again.
     */
    override fun removeMatchObserver(matchId: String) {
        matchObservers.remove(matchId)
    }

    /**
     * Replays the last update of each observed match to its observers.
     */
    override fun updateMatchObserver() {
        // Replays take the same path as live updates, so all-matches observers get every cached
        // update again.
        matchWrapperMap.values.forEach { matchWrapper -> notifyMatchObservers(matchWrapper) }
    }

    private fun notifyMatchObservers(matchWrapper: MatchWrapper) {
        // An update for a match with no per-match observer is dropped: it is not cached and not
        // sent to all-matches observers either.
        val observer = matchObservers[matchWrapper.match.id]
        observer?.let {
            matchWrapperMap[matchWrapper.match.id] = matchWrapper
            it.onMatchUpdated(matchWrapper)
            allMatchObservers.forEach { updatableViewHolder ->
                updatableViewHolder.onMatchUpdated(matchWrapper)
            }
        }
    }

    /**
     * Each call adds another subscription, so calling it twice delivers every update twice.
     * unSubscribeMatchUpdater ends them.
     */
    fun subscribeMatchUpdater() {
        // Callbacks run on whatever thread observeAllMatches emits on.
        val subscription = matchPollingService.observeAllMatches()
            .subscribe { matchWrapper -> notifyMatchObservers(matchWrapper) }

        disposables.add(subscription)
    }

    /**
     * clear() keeps the composite usable, so subscribeMatchUpdater can subscribe again when the
     * screen comes back.
     */
    fun unSubscribeMatchUpdater() {
        disposables.clear()
    }
}
