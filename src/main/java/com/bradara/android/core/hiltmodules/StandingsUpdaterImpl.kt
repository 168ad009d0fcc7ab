package com.bradara.android.core.hiltmodules

import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.android.core.helper.BaseUpdater
import com.bradara.android.core.helper.RoundsProvider
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.standings.data.provider.StandingsUpdater
import io.reactivex.Single

class StandingsUpdaterImpl(
    private val baseUpdater: BaseUpdater
) : StandingsUpdater {

    override fun subscribe(competitionId: String, function: (Round) -> Unit) {
        val provider = RoundsProvider.getInstance()
        // Uses a named callback type so the subscriber only forwards active rounds.
        val onRounds: (List<RoundWithMatchdays>?) -> Unit = InitialRoundsCallback(function)
        // The subscription is kept in the shared disposables so stop() can end it. Without
        // subscribeOn, the Single asks the provider on the calling thread.
        baseUpdater.disposables.add(
            Single.create<List<RoundWithMatchdays>> { emitter ->
                // The provider's key is the competition; it answers from its cache or loads them.
                provider.updateRounds(object : RoundsProvider.Callback {
                    override fun onRoundsLoaded(rounds: List<RoundWithMatchdays>?) {
                        emitter.onSuccess(rounds.orEmpty())
                    }
                }, competitionId)
            }.subscribe(onRounds)
        )
    }

    override fun start() {}

    override fun setTask(task: Runnable) {
        baseUpdater.updateTask = task
    }

    /**
     * The delay is passed to BaseUpdater unchanged.
     */
    override fun scheduleAfter(delay: Int) = baseUpdater.scheduleUpdate(delay)

    override fun cancelPending() {}

    /**
     * Removes the posted task before clearing the field, because removeCallbacks needs the same
     * Runnable instance. Disposables are left untouched once already disposed.
     */
    override fun stop() {
        val task = baseUpdater.updateTask
        if (task != null) {
            baseUpdater.handler.removeCallbacks(task)
            baseUpdater.updateTask = null
        }
        if (!baseUpdater.disposables.isDisposed) {
            baseUpdater.disposables.clear()
        }
    }

    override val task: Runnable?
        get() = baseUpdater.updateTask

    override fun reset() {}
}
