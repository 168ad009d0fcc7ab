package com.bradara.feature.stats.team.api.repository

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.team.api.IStatsTeamApi
import com.bradara.feature.stats.team.api.source.StatsTeamRemoteDataSource
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J07: the stats hub's team leaders come from the competition statistics backend, one ranking per statistic. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsTeamRepositoryTest {

    @Test
    fun teamLeadersLoadPerStatistic() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // On the competition statistics host of the TEST environment, as the app's stats module builds it.
        val api = object : ApiFactory<IStatsTeamApi>() {
            override fun with(context: Context) = createRetrofit(context, "https://localhost:2230/").create(IStatsTeamApi::class.java)
        }.with(RuntimeEnvironment.getApplication())

        val leaders = StatsTeamRepository(StatsTeamRemoteDataSource(api)).loadStatsTeamRankingLeader(
            "1", 3, StatsRequestOptionalField.TEAM, CompetitionPhaseModel.values().first(), "2025", setOf("goals"),
        )

        val goals = leaders.single()
        assertEquals("goals", goals.statsKey)
        assertEquals(listOf("50006", "50007", "50001"), goals.statistics.map { it.teamId })
        assertEquals(7f, goals.statistics.first().statistics.single { it.type == "goals" }.value)
        assertEquals("Calderina", goals.statistics.first().team?.fallbackName)
    }
}
