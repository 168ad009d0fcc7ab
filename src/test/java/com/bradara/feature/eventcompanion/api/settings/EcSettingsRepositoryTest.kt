package com.bradara.feature.eventcompanion.api.settings

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** J27: the fan's answer to the single host city is kept per competition, and so is the last sync of the settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcSettingsRepositoryTest {

    @Test
    fun singleCityAnswerAndSyncTimeAreKept() = runBlocking {
        val repository = EcSettingsRepository(EcSettingsLocalDataStore(RuntimeEnvironment.getApplication()))
        val answer = SingleCityNegativeResponse("1", true, "2026")

        // The onboarding saves the answer; the settings read it back under the competition id.
        repository.saveSingleCityNegativeResponse(answer)
        assertEquals(answer, repository.getSingleCityNegativeResponse("1"))
        assertNull(repository.getSingleCityNegativeResponse("14"))

        val synced = Date(1_800_000_000_000)
        repository.saveLastUpdatedTime("1", synced)
        assertEquals(synced, repository.getLastUpdatedTime("1"))
    }
}
