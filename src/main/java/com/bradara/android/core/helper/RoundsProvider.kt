package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.android.core.rest.service.CompetitionService
import io.reactivex.Single

class RoundsProvider {

    private val roundsCache: MutableMap<String, List<RoundWithMatchdays>> = HashMap()
    /**
     * Keyed by nullable teamId, unlike roundsCache, so a null team gets a fetch time but no cache
     * entry.
     */
    private val fetchTimes: MutableMap<String?, Long> = LinkedHashMap()

    fun updateRounds(callback: Callback?, teamId: String?) {
        val rounds = roundsCache[teamId]
        // Captured before the request, so the stored time is when the request started. The window
        // is 10*60*60*1000 = 36,000,000 ms.
        val now = System.currentTimeMillis()

        // cached rounds are reused for ten hours
        if (!rounds.isNullOrEmpty() && now - (fetchTimes[teamId] ?: 0L) < 10 * 60 * 60 * 1000) {
            // Returns a copy so callers cannot mutate the cached list.
            callback?.onRoundsLoaded(ArrayList(rounds))
            return
        }

        CompetitionService.loadRounds(
            UefaCoreConfiguration.current.currentSeason,
            // The rounds are the competition's; a null id asks for the current competition's.
            teamId ?: UefaCoreConfiguration.current.competitionId
        ).subscribe(
            { loaded ->
                if (loaded != null) {
                    fetchTimes[teamId] = now
                    if (teamId != null) {
                        roundsCache[teamId] = loaded
                    }
                }
                callback?.onRoundsLoaded(loaded?.let { ArrayList(it) })
            },
            {
                // On error, falls back to the stale cached rounds, or null if none exist.
                callback?.onRoundsLoaded(rounds?.let { ArrayList(it) })
            }
        )
    }

    /**
     * Loads the rounds of the competition as updateRounds does (so they are cached) and hands the
     * active one, or null when none is active, to onLoaded.
     */
    fun getCurrentActiveRound(onLoaded: ((RoundWithMatchdays?) -> Unit)?, competitionId: String) {
        updateRounds(object : Callback {
            override fun onRoundsLoaded(rounds: List<RoundWithMatchdays>?) {
                onLoaded?.invoke(rounds?.firstOrNull { it.round.active })
            }
        }, competitionId)
    }

    /**
     * The rounds of the competition, loaded as updateRounds does (so they are cached); an error
     * when none could be loaded.
     */
    fun getRounds(competitionId: String): Single<List<RoundWithMatchdays>> = Single.create { emitter ->
        updateRounds(object : Callback {
            override fun onRoundsLoaded(rounds: List<RoundWithMatchdays>?) {
                if (rounds != null) {
                    emitter.onSuccess(rounds)
                } else {
                    emitter.onError(NoSuchElementException("No rounds for $competitionId"))
                }
            }
        }, competitionId)
    }

    companion object {

        @Volatile
        private var instance: RoundsProvider? = null

        fun getInstance(): RoundsProvider = instance ?: synchronized(RoundsProvider::class.java) {
            instance ?: RoundsProvider().also { instance = it }
        }

        /** As [getInstance]. */
        @JvmStatic
        fun with(): RoundsProvider = getInstance()
    }

    interface Callback {
        fun onRoundsLoaded(rounds: List<RoundWithMatchdays>?)
    }
}
