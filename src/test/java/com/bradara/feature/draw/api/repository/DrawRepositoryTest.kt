package com.bradara.feature.draw.api.repository

import android.app.Application
import android.content.Context
import android.os.Build
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.UefaCoreApiConfiguration
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.IDrawAPI
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.source.DrawLocalDataSource
import com.bradara.feature.draw.api.source.DrawRemoteDataSource
import com.bradara.feature.draw.result.toDrawResult
import com.bradara.feature.draw.result.toPots
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.GroupDrawResultData
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J10: a competition's draws load from the draws backend with their pots and drawn groups. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawRepositoryTest {

    @Test
    fun drawLoadsWithPotsAndGroups() = runBlocking {
        StubServer.start()
        // The app sets this at start; the shared client's user agent reads it.
        UefaCoreApiConfiguration.currentConfigurationApi = UefaCoreApiConfiguration(Build.VERSION.RELEASE)
        // The digital host of the TEST environment, as DrawModule builds it.
        val api = object : ApiFactory<IDrawAPI>() {
            override fun with(context: Context): IDrawAPI =
                createRetrofit(context, "https://localhost:2020/").create(IDrawAPI::class.java)
        }.with(RuntimeEnvironment.getApplication())
        val repository = DrawRepository(DrawRemoteDataSource(api), DrawLocalDataSource())

        // The season's draws, the group stage's among them.
        val draw = repository.getDraws("1", "2025", DrawAPIOptionalField.values().toList(), Order.ASC)
            .single { it.translations.title["EN"] == "Group stage draw" }
        // Two pots, the teams in the order of their ids.
        val pots = draw.toPots(null, null, null, emptyList())
        assertEquals(listOf(listOf("50001", "50002", "50003", "50004"), listOf("50005", "50006", "50007", "50008")),
            pots.map { (_, teams) -> teams.map { it.id } })
        // A group draw: each group's teams in their slots.
        val groups = (draw.toDrawResult(null, null) as GroupDrawResultData).groups
        assertEquals(listOf("50001", "50002", "50003", "50004"), groups.first().second.map { (it as DrawTeam).id })
        // The draw is cached under its id: details come from the cache.
        assertSame(draw, repository.getDrawDetails(false, emptyList(), draw.drawId))
    }
}
