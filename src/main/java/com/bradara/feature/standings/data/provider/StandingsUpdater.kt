/*
 * Schedules one update Runnable and relays round changes for subscribed competitions, with start,
 * stop, delayed runs, cancellation and reset.
 */
package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.datamodels.general.Round

interface StandingsUpdater {
    fun subscribe(liveCompetitionId: String, callback: (Round) -> Unit)

    val task: Runnable?

    fun setTask(task: Runnable)

    fun start()
    fun scheduleAfter(delay: Int)
    fun cancelPending()
    fun stop()
    fun reset()
}
