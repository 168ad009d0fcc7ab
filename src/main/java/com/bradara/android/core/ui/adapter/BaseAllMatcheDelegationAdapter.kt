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
    private val matchObservers = HashMap<String, MatchUpdateObserver>()
    private val allMatchObservers = ArrayList<MatchUpdateObserver>()
    private val disposables = CompositeDisposable()

    /**
     * One observer per match id; registering again replaces the previous one.
     */
    override fun registerObserver(matchUpdateObserver: MatchUpdateObserver, matchId: String) {
        matchObservers[matchId] = matchUpdateObserver
    }

    /**
     * Observers in allMatchObservers are only notified when a per-match observer is registered for
     * the update's match id.
     */
    private fun notifyMatchObservers(matchWrapper: MatchWrapper) {
        val observer = matchObservers[matchWrapper.match.id]
        observer?.let {
            it.onMatchUpdated(matchWrapper)
            allMatchObservers.forEach { updatableViewHolder ->
                updatableViewHolder.onMatchUpdated(matchWrapper)
            }
        }
    }

    /**
     * Each call adds another subscription, so calling it twice delivers every update twice.
     */
    fun subscribeMatchUpdater() {
        val subscription = matchPollingService.observeAllMatches()
            .subscribe { matchWrapper -> notifyMatchObservers(matchWrapper) }

        disposables.add(subscription)
    }
}
