package com.bradara.gaminghub.core.library

import android.app.Application
import com.bradara.gaminghub.core.library.GamingHubAvailabilityManager.Resource
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J23: which games the hub offers where, read from the hub's backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamingHubAvailabilityTest {

    @Test
    fun gamesAreOfferedByTheirStatusCardAndFeaturedFlags() = runBlocking {
        StubServer.start()
        GamingHub.init(RuntimeEnvironment.getApplication(), GamingHub.ENV_INT, "client", "1.0", "en")

        assertEquals(listOf("predictor", "bracket", "fantasy", "potw"), GamingHubAvailabilityManager.getGames(1).map { it.apiName })
        assertTrue(GamingHubAvailabilityManager.isAvailable("predictor", Resource.MATCH_CARD))
        assertFalse(GamingHubAvailabilityManager.isAvailable("bracket", Resource.MATCH_CARD))
        assertTrue(GamingHubAvailabilityManager.isAvailable("bracket", Resource.HOMEFEED_CARD))
        // A game that is coming soon is offered nowhere, and an unknown one neither.
        assertFalse(GamingHubAvailabilityManager.isAvailable("fantasy", Resource.GAME))
        assertFalse(GamingHubAvailabilityManager.isAvailable("unknown", Resource.GAME))
    }

    @Test
    fun aCompetitionTheBackendDoesNotKnowHasNoGames() = runBlocking {
        StubServer.start()
        GamingHub.init(RuntimeEnvironment.getApplication(), GamingHub.ENV_INT, "client", "1.0", "en")

        // The backend answers 404 NotFoundException; nothing is cached for it, so no game is offered.
        assertEquals(emptyList<String>(), GamingHubAvailabilityManager.getGames(99).map { it.apiName })
    }
}
