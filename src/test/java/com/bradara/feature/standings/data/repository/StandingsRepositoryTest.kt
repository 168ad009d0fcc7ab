package com.bradara.feature.standings.data.repository

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.match.api.IMatchApi
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.standings.data.datasource.StandingsRemoteDataSource
import com.bradara.feature.standings.data.datasource.api.IStandingsApi
import com.bradara.testing.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J06: the standings of all groups load from the standings backend, each group's teams in rank order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandingsRepositoryTest {

    private fun <T> api(port: Int, type: Class<T>) = object : ApiFactory<T>() {
        override fun with(context: Context): T = createRetrofit(context, "https://localhost:$port/").create(type)
    }.with(RuntimeEnvironment.getApplication())

    @Test
    fun allGroupsLoadInRankOrder() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The standings and match hosts of the TEST environment, as StandingsApiModule and the match module build them.
        val repository = StandingsRepository(
            CoroutineScope(Dispatchers.IO),
            StandingsRemoteDataSource(api(2210, IStandingsApi::class.java)),
            MatchRepository(MatchRemoteDataSource(api(2140, IMatchApi::class.java))),
        )

        val groups = repository.loadStandings(teamCode = null, competitionId = "1")

        assertEquals(listOf("G-A", "G-B"), groups.map { it.group.id })
        val groupA = groups.first().items.map { it.standingItem }
        assertEquals(listOf("50001", "50004", "50002", "50003"), groupA.map { it.team.id })
        assertEquals(listOf(1, 2, 3, 4), groupA.map { it.rank })
        assertEquals(listOf(6, 5, 2, 2), groupA.map { it.points })
    }
}
