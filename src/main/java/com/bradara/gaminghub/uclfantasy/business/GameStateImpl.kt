/*
 * Derives two flags from cached game-day data and cached fixtures: whether the tournament is over,
 * and whether play is still in the pre-tour transfer state. init starts one combined flow on a
 * main-thread scope, and both flags are rewritten each time either source emits. clear cancels
 * that scope. Until the first emission both flags read false.
 */
package com.bradara.gaminghub.uclfantasy.business

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isTournamentOver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class GameStateImpl @Inject constructor(
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val preferenceManager: PreferenceManager
) : GameState {

    /**
     * The scope is made once per instance, so after clear cancels it, collection does not restart.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private var _isEOT: Boolean = false
    override val isEot: Boolean get() = _isEOT

    private var _isPreTour: Boolean = false
    override val isPreTour: Boolean get() = _isPreTour

    override fun clear() {
        coroutineScope.coroutineContext.cancel()
    }

    override fun init() {
        combine(
            preferenceManager.getGameDaysData(),
            fixtureCacheDataSource.getAllFixtures()
        ) { gameDay, fixtures ->
            _isEOT = gameDay.isTournamentOver()
            // Pairs each fixture with the game-day entry keyed by its match-day id as text. For
            // example, mdId 3 looks up mdDetails["3"], and a missing entry pairs with null.
            fixtures.orEmpty().map { fixture ->
                fixture to gameDay?.mdDetails?.get(fixture.mdId.toString())
            }
        }.onEach { fixtures ->
            val gameDayId = fixtures.firstOrNull()?.first?.match?.firstOrNull()?.mId

            // A match id of -1 counts as pre-tour
            if (gameDayId == -1) {
                _isPreTour = true
                return@onEach
            }

            // The status string is compared with the TRANSFER value converted to text, so a status
            // in any other form falls through.
            val matchStatus = fixtures.firstOrNull()?.first?.match?.firstOrNull()?.matchStatus
            val isTransfer = matchStatus == FixtureStates.TRANSFER.value.toString()

            if (isTransfer) {
                _isPreTour = true
                return@onEach
            }

            val gameDay = fixtures.firstOrNull()?.second

            // This is the fallback when neither early return fired. A null game day compares
            // unequal, so an empty fixture list leaves the flag false.
            _isPreTour = gameDay?.getFixtureState() == FixtureStates.TRANSFER
        }.launchIn(coroutineScope)
    }
}
