/*
 * Keeps group standings for competitions current by periodically reloading them and pushing each
 * group's result to registered listeners. Rounds arrive through StandingsUpdater subscriptions set
 * up by initialize, and the update Runnable only reloads competitions whose current round is in
 * group mode. When StandingsDataProvider says a live update is due, a coroutine fetches the
 * competition structure and season, loads standings, caches them by group and notifies listeners.
 * Every path reports onLoadComplete and reschedules the Runnable with a shorter live delay or a
 * longer non-live delay. The updater stops when known rounds contain no group round.
 */
package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.repository.StandingsRepository

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class StandingsProvider(private val scope: CoroutineScope,
                       private val standingsRepository: StandingsRepository,
                       private val standingsUpdater: StandingsUpdater,
                       private val standingsDataProvider: StandingsDataProvider,
                       private val competitionStructureRepository: CompetitionStructureRepository) {

    /**
     * Latest round per competition id, filled only by the subscription callback from initialize;
     * run reads it to decide what to reload.
     */
    private val roundsByCompetition: HashMap<String, Round> = HashMap()
    /**
     * Keyed by competition id; the inner map holds the last loaded standings per group id.
     */
    private val standingsByCompetition = HashMap<String, MutableMap<Any, GroupStandingsWithFormGuide>>()
    /**
     * Backed by ConcurrentHashMap, so listeners can be added or removed while a launched coroutine
     * iterates the set without a ConcurrentModificationException.
     */
    val listeners: MutableSet<Listener> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Pauses the periodic update while no screen is in front and resumes it after.
     */
    val updateController = UpdateController()

    /**
     * Registers the periodic standings update task.
     */
    init {
        standingsUpdater.setTask(StandingsProviderUpdateRunnable())
    }

    fun initialize(competitionId: String) {
        standingsUpdater.subscribe(competitionId) { round ->
            if (!roundsByCompetition.containsKey(competitionId) || round != roundsByCompetition[competitionId]) {
                roundsByCompetition[competitionId] = round
            }
        }
    }

    fun scheduleUpdate(delay: Int) {
        // The updater's task is nullable, so a fresh Runnable is registered before scheduling to
        // make sure there is something to run.
        if (standingsUpdater.task == null) {
            standingsUpdater.setTask(StandingsProviderUpdateRunnable())
        }
        standingsUpdater.scheduleAfter(delay)
    }

    fun addOrReplaceListener(listener: Listener) {
        // Set semantics: adding an equal listener again leaves the set unchanged.
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    inner class UpdateController {
        fun startUpdate() = standingsUpdater.start()

        fun stopUpdate() = standingsUpdater.stop()
    }

    interface Listener {

        /**
         * Called with the standings of each group whenever standings are loaded.
         */
        fun onStandingsChanged(standings: GroupStandingsWithFormGuide)
    }

    private inner class StandingsProviderUpdateRunnable : Runnable {

        /**
         * Reloads standings of competitions in a group round and reschedules the next update.
         */
        override fun run() {
            // Records whether any known competition is in a group round, which decides at the end
            // whether the updater is stopped.
            var isGroupRoundOnAir = false
            for (competitionId in roundsByCompetition.keys) {
                if (Round.Mode.GROUP == roundsByCompetition[competitionId]?.mode) {
                    isGroupRoundOnAir = true
                    if (standingsDataProvider.isLiveUpdateDue) {
                        // Loading runs asynchronously, so run returns before the standings arrive,
                        // and scheduling for the live case happens inside the coroutine.
                        scope.launch {
                            try {
                            val structure = competitionStructureRepository.getCompetitionStructure(competitionId)
                            val seasonId = standingsDataProvider.getSeasonId()
                            val groupStandingsWithFormGuide = standingsRepository.loadStandings(
                                teamCode = null, competitionId = competitionId, phaseId = structure.phase, seasonId = seasonId)

                            // An empty result leaves the cached standings and listeners untouched,
                            // but the finally block still reschedules.
                            if (groupStandingsWithFormGuide.isNotEmpty()) {

                                val standingsByGroupId = standingsByCompetition.getOrElse(competitionId) { HashMap() }
                                standingsByGroupId.clear()

                                for (standingWithFormGuide in groupStandingsWithFormGuide) {
                                    standingsByGroupId[standingWithFormGuide.group.id] = standingWithFormGuide
                                }

                                // Each listener gets one call per group. For example, with two
                                // listeners and four groups, there are eight calls.
                                for (listener in listeners) {
                                    for ((_, value) in standingsByGroupId) {
                                        listener.onStandingsChanged(value)
                                    }
                                }

                                standingsByCompetition[competitionId] = standingsByGroupId
                            }

                            } finally {
                            // Runs even if loading throws, so completion is always reported and
                            // the next live update is still scheduled.
                            standingsDataProvider.onLoadComplete()

                            with(standingsUpdater) {
                                // Drops any run already pending before scheduling, so only the
                                // newly scheduled live update remains queued.
                                cancelPending()
                                if (task == null) {
                                    setTask(StandingsProviderUpdateRunnable())
                                }
                                scheduleAfter(SCHEDULE_DELAY_IN_SECONDS_FOR_LIVE)
                            }
                            }
                        }
                    } else {
                        standingsDataProvider.onLoadComplete()
                        with(standingsUpdater) {
                            // The non-live branch runs without a coroutine and is repeated for
                            // each group-round competition in the loop, each time resetting the
                            // updater and scheduling after the longer delay.
                            reset()
                            if (task == null) {
                                setTask(StandingsProviderUpdateRunnable())
                            }
                            scheduleAfter(SCHEDULE_DELAY_IN_SECONDS_FOR_NON_LIVE)
                        }
                    }
                }
            }

            // With no rounds known yet, this subscribes every competition from the data provider.
            // The rounds arrive through callbacks, so a later run can act on them.
            if (roundsByCompetition.isEmpty()) {
                for (competition in standingsDataProvider.competitions) {
                    initialize(competition.competitionId)
                }
            } else if (!isGroupRoundOnAir) {
                // Rounds are known but none is in group mode, so periodic updates halt until
                // something restarts the updater.
                standingsUpdater.stop()
            }
        }
    }

    companion object {
        /**
         * Values passed to scheduleAfter: the first after a live load and the second when no live
         * update is due.
         */
        private const val SCHEDULE_DELAY_IN_SECONDS_FOR_LIVE = 20000
        private const val SCHEDULE_DELAY_IN_SECONDS_FOR_NON_LIVE = 60000
    }
}
