package com.bradara.feature.match.api.repository

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J04/J05: matches and a match's detail load from the match backend, with their stadium. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchRepositoryTest {

    @Test
    fun matchesAndOneMatchLoadWithTheirStadium() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The match host of the TEST environment, as the match module builds it.
        val api = object : ApiFactory<IMatchApi>() {
            override fun with(context: Context): IMatchApi =
                createRetrofit(context, "https://localhost:2140/").create(IMatchApi::class.java)
        }.with(RuntimeEnvironment.getApplication())
        val repository = MatchRepository(MatchRemoteDataSource(api))

        val match = repository.getMatch("2040001")!!
        val stadium = match.stadium!!
        assertEquals("Northbridge Arena", stadium.translations.name["EN"])
        assertEquals("Northbridge", stadium.city.translations.name["EN"])
        assertEquals(40.0, stadium.geolocation!!.latitude, 0.0)
        val matches = repository.getMatches(matchIds = listOf("2040001"), limit = 10)!!
        assertEquals(listOf("2040001"), matches.map { it.id })
    }
}
